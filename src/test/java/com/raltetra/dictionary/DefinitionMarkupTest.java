/*
 * Renders bundled words through DefinitionLoadTask and checks the resulting HTML. This covers
 * sense headings, examples, synonym and opposite tags, see-also links, help notes and idioms, the
 * prefix-only form, the thesaurus-and-example fallback, and the first-sense English definition.
 * Each test starts from a freshly extracted dictionary.
 */
package com.raltetra.dictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.raltetra.dictionary.model.Word;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DefinitionMarkupTest {
    @Before
    public void install() {
        // A fresh install followed by initialize gives each test a newly extracted dictionary.
        Driver.newInstall();
        App.getInstance().initialize();
    }

    private static Word word(String keyWord) {
        return Db.getInstance(App.getInstance()).wordDao().searchByKeyWord(keyWord, 1).get(0);
    }

    private static String html(String keyWord) {
        // doInBackground is called directly with no views, so only the HTML string is checked, not
        // how it is displayed.
        return new DefinitionLoadTask(null, null).doInBackground(word(keyWord));
    }

    @Test
    public void rendersHeadingsSensesAndLinks() {
        String book = html("book (n.)");
        assertTrue(book, book.contains("<div style=\"color: #888888 \" ><font face='serif'>book (n.)</font></div>"));
        assertTrue(book, book.contains("&#10149;a written or printed work of pages bound together<br/></b></font><br />"
                + "<i><font face='serif'>&#8226;she is reading a book</font></i><br />"));
        assertTrue(book, book.contains("[synonym]volume"));
        assertTrue(book, book.contains("see also: <a href=\"aed://library\">library</a>"));
        assertTrue(book, book.contains("background-color: #fdfdac; padding=5px; \" ><i>&#128161;<b>HELP NOTE:</b> book is also a verb"));

        assertTrue(html("good (adj.)").contains("background-color: #fbddba; padding:3px \" ><font face='normal'><i><b>of high quality</b>"));
        assertTrue(html("good (adj.)").contains("[opposite]bad"));
        assertTrue(html("bookshelf (n.)").contains("see also: <a href=\"aed://book\">book</a>"));
        assertTrue(html("bread (n.)").contains("background-color: #e1ff9a; padding:3px \" ><b>IDIOMS bread and butter"));
        assertTrue(html("bread (n.)").contains("<i><font face='serif'>&#8226; a staple food in many countries</font></i>"));
        assertTrue(html("coffee (n.)").contains("<div style=\"padding=5px; \"><i>&#128161;<b>HELP NOTE:</b> Ethiopia"));
        assertTrue(html("friend (n.)").contains("#fdfdac; padding=5px; \" ><i>&#128161;<b>HELP NOTE:</b> make friends"));
    }

    @Test
    public void rendersTheHeadwordPrefixForm() {
        // For this entry the output is only its example bullets, wrapped in a div.
        assertEquals("<div><i><font face='serif'>&#8226; to move fast on foot</font></i><br />"
                + "<i><font face='serif'>&#8226; to manage or operate something</font></i><br /></div>", html("run (v.)"));
    }

    @Test
    public void fallsBackToTheThesaurusAndExamples() {
        String happy = html("happy (adj.)");
        // For this word the definition, examples, synonyms, antonyms and related words come from
        // the thesaurus and example tables, and the headword inside an example is highlighted.
        assertTrue(happy, happy.contains(" Definition: </font><font face='serif'><small>(adj) </small></font></i></b>feeling or showing pleasure"));
        assertTrue(happy, happy.contains("she was <font face='serif' color='#FFC1224F'><i><b>happy</font></i></b> to see her friend"));
        assertTrue(happy, happy.contains("Synonyms: </i></font>glad, cheerful"));
        assertTrue(happy, happy.contains("Antonym: </i></font>sad, unhappy"));
        assertTrue(happy, happy.contains("Related: </i></font> joyful"));

        // Values that start with "NA" are left out
        String go = html("go (v.)");
        assertTrue(go, go.contains("Synonyms: </i></font>leave, depart"));
        assertFalse(go, go.contains("Definition") || go.contains("Eg:") || go.contains("Antonym") || go.contains("Related"));

        // A word with nothing to render still yields a div, holding "...".
        assertEquals("<div>...</div>", html("xylophone (n.)"));
    }

    @Test
    public void englishDefinitionIsTheFirstSense() {
        assertEquals("a written or printed work of pages bound together", word("book (n.)").getEnglishDefinition());
        assertEquals("of a high standard", word("good (adj.)").getEnglishDefinition());
        // getEnglishDefinition returns "" when no part starts with a single '='.
        assertEquals("", word("run (v.)").getEnglishDefinition());
        assertEquals("", word("happy (adj.)").getEnglishDefinition());
    }
}
