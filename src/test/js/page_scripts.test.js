// The page scripts the reading screen injects, run with mark.js on a chapter of the sample book.
// Needs the Maven build first (mark.js is packed into target/assets); run by `mvn test`.
const test = require('node:test');
const assert = require('node:assert');
const fs = require('node:fs');
const path = require('node:path');
const { JSDOM } = require('jsdom');

const root = path.resolve(__dirname, '../../..');
const SCRIPTS = ['src/main/assets/js/reader_api.js', 'target/assets/js/search/mark.min.js', 'src/main/assets/js/search/search.js'];

function openChapter(file) {
    const html = fs.readFileSync(path.join(root, 'src/main/book/chapters', file), 'utf8');
    const window = new JSDOM(html, { runScripts: 'outside-only' }).window;
    window.Element.prototype.scrollIntoView = function () {};
    const footnotes = [];
    window.EvlerelReader = { showFootnote: (note) => footnotes.push(note) };
    for (const script of SCRIPTS) {
        window.eval(fs.readFileSync(path.join(root, script), 'utf8'));
    }
    return { window, body: window.document.body, footnotes };
}

test('settings are applied to the page and the steps return the new value', () => {
    const { window, body } = openChapter('chapter1.html');
    window.BookApi.setPageSettings({ fontSize: 20, paddingSize: 12, theme: 'sepia', alignment: 'justify' });

    assert.strictEqual(body.style.fontSize, '20px');
    assert.strictEqual(body.style.paddingLeft, '12px');
    assert.strictEqual(body.style.backgroundColor, 'rgb(244, 236, 216)');
    assert.strictEqual(body.style.textAlign, 'justify');
    assert.strictEqual(window.BookApi.increaseFontSize(), 22);
    assert.strictEqual(window.BookApi.decreasePaddingSize(), 8);
    assert.strictEqual(window.BookApi.increasePaddingSize(), 12);
    assert.strictEqual(body.style.fontSize, '22px');

    window.BookApi.setTheme('black');
    window.BookApi.setAlignment('hyphenated');
    assert.strictEqual(body.style.backgroundColor, 'rgb(0, 0, 0)');
    assert.strictEqual(body.style.hyphens, 'auto');
    window.BookApi.setFontSize(10);
    assert.strictEqual(window.BookApi.decreaseFontSize(), 10);
});

test('a tap on a footnote link passes the note to the reader instead of following it', () => {
    const { window, footnotes } = openChapter('chapter1.html');
    const link = window.document.querySelector('a.footnote-link');
    const event = new window.MouseEvent('click', { bubbles: true, cancelable: true });

    link.dispatchEvent(event);

    assert.ok(event.defaultPrevented);
    assert.deepStrictEqual(footnotes, ['<p>Первые яблони посадил дед садовника.</p>']);
});

test('search marks every match and steps through them with wrap-around', () => {
    const { window } = openChapter('chapter1.html');
    const marks = () => window.document.querySelectorAll('mark').length;

    assert.strictEqual(window.Search.searchText('сад'), 10);
    assert.strictEqual(marks(), 10);
    assert.strictEqual(window.Search.nextSearch(), 1);
    assert.strictEqual(window.Search.prevSearch(), 0);
    assert.strictEqual(window.Search.prevSearch(), 9);
    assert.strictEqual(window.Search.nextSearch(), 0);
    assert.strictEqual(window.Search.searchText('зима'), 0);

    window.Search.searchText('река');
    window.Search.closeSearch();
    assert.strictEqual(marks(), 0);
});
