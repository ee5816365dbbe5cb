/*
 * BookApi: the reading settings of a chapter page, called from ReadSettingsScript.
 * Font size and padding are in px. A tap on a footnote link (<a class="footnote-link" href="#id">)
 * passes the HTML of the note it points to (<div class="footnote" id="id">) to
 * EvlerelReader.showFootnote instead of following the link.
 */
var BookApi = window.BookApi || (function () {
    var FONT_SIZE_STEP = 2, MIN_FONT_SIZE = 10, MAX_FONT_SIZE = 40;
    var PADDING_SIZE_STEP = 4, MIN_PADDING_SIZE = 0, MAX_PADDING_SIZE = 80;
    var THEMES = {
        white: {background: '#ffffff', color: '#222222'},
        sepia: {background: '#f4ecd8', color: '#5b4636'},
        black: {background: '#000000', color: '#dddddd'}
    };
    var settings = {fontSize: 18, paddingSize: 16, theme: 'white', alignment: 'normal'};

    function clamp(value, min, max) {
        return Math.max(min, Math.min(max, value));
    }

    function setFontSize(size) {
        settings.fontSize = size;
        document.body.style.fontSize = size + 'px';
        return size;
    }

    function setPaddingSize(size) {
        settings.paddingSize = size;
        document.body.style.paddingLeft = size + 'px';
        document.body.style.paddingRight = size + 'px';
        return size;
    }

    function setTheme(name) {
        var theme = THEMES[name] || THEMES.white;
        settings.theme = name;
        document.body.style.backgroundColor = theme.background;
        document.body.style.color = theme.color;
    }

    function setAlignment(alignment) {
        var hyphens = alignment === 'hyphenated' ? 'auto' : 'manual';
        settings.alignment = alignment;
        document.body.style.textAlign = alignment === 'normal' ? 'left' : 'justify';
        document.body.style.hyphens = hyphens;
        document.body.style.webkitHyphens = hyphens;
    }

    document.addEventListener('click', function (event) {
        var link = event.target;
        while (link && !(link.tagName === 'A' && /\bfootnote-link\b/.test(link.className))) {
            link = link.parentNode;
        }
        if (!link) {
            return;
        }
        event.preventDefault();
        var note = document.getElementById(link.getAttribute('href').replace('#', ''));
        if (note) {
            EvlerelReader.showFootnote(note.innerHTML);
        }
    });

    return {
        setPageSettings: function (pageSettings) {
            setFontSize(pageSettings.fontSize);
            setPaddingSize(pageSettings.paddingSize);
            setTheme(pageSettings.theme);
            setAlignment(pageSettings.alignment);
        },
        setFontSize: setFontSize,
        increaseFontSize: function () {
            return setFontSize(clamp(settings.fontSize + FONT_SIZE_STEP, MIN_FONT_SIZE, MAX_FONT_SIZE));
        },
        decreaseFontSize: function () {
            return setFontSize(clamp(settings.fontSize - FONT_SIZE_STEP, MIN_FONT_SIZE, MAX_FONT_SIZE));
        },
        increasePaddingSize: function () {
            return setPaddingSize(clamp(settings.paddingSize + PADDING_SIZE_STEP, MIN_PADDING_SIZE, MAX_PADDING_SIZE));
        },
        decreasePaddingSize: function () {
            return setPaddingSize(clamp(settings.paddingSize - PADDING_SIZE_STEP, MIN_PADDING_SIZE, MAX_PADDING_SIZE));
        },
        setTheme: setTheme,
        setAlignment: setAlignment
    };
})();
