/*
 * Search: text search in a chapter page with mark.js, called from TextSearchScript.
 * Match indexes count from 0.
 */
var Search = window.Search || (function () {
    var MARK_CLASS = 'evlerel-search';
    var matches = [];
    var current = -1;

    function show(index) {
        if (current >= 0) {
            matches[current].style.backgroundColor = '';
        }
        current = index;
        matches[current].style.backgroundColor = '#ff9800';
        matches[current].scrollIntoView();
        return current;
    }

    function clear() {
        new Mark(document.body).unmark({className: MARK_CLASS});
        matches = [];
        current = -1;
    }

    return {
        searchText: function (text) {
            clear();
            new Mark(document.body).mark(text, {className: MARK_CLASS, separateWordSearch: false});
            matches = Array.prototype.slice.call(document.querySelectorAll('mark.' + MARK_CLASS));
            if (matches.length > 0) {
                show(0);
            }
            return matches.length;
        },
        nextSearch: function () {
            return matches.length ? show((current + 1) % matches.length) : -1;
        },
        prevSearch: function () {
            return matches.length ? show((current - 1 + matches.length) % matches.length) : -1;
        },
        closeSearch: clear
    };
})();
