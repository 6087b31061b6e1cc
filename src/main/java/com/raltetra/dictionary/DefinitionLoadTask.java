/*
 * Builds an HTML description of one dictionary word off the UI thread and shows it in a TextView.
 * doInBackground reads the first Word it is given. If the word has an English definition, that
 * text is split on '|' and each part is rendered according to its leading marker. Otherwise the
 * thesaurus and example rows are looked up through the Room DAO and turned into labelled sections.
 * onPreExecute shows the progress bar, and onPostExecute hides it and sets the parsed HTML; both
 * callbacks skip whichever view is null.
 */
package com.raltetra.dictionary;

import android.os.AsyncTask;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.raltetra.dictionary.model.ExampleEntry;
import com.raltetra.dictionary.model.ThesaurusEntry;
import com.raltetra.dictionary.model.Word;

public class DefinitionLoadTask extends AsyncTask<Word, Void, String> {
    /**
     * Both views are held for the task's lifetime and may be null; each callback checks before
     * touching them.
     */
    private ProgressBar progressBar;
    private TextView textView;

    public DefinitionLoadTask(ProgressBar progressBar, TextView textView) {
        this.progressBar = progressBar;
        this.textView = textView;
    }

    /**
     * Only params[0] is read and any further Words are ignored; calling with no arguments throws
     * on the array access. Every path returns text that starts with "<div>" and ends with
     * "</div>".
     */
    @Override
    protected String doInBackground(Word... params) {
        // perform time-consuming task in background
        Word item = params[0];
        String definition = "<div>";
        if (item == null) {
            Log.d("DetailsFragment", "null word");
            return definition + "</div>";
        }
        // Masking with 0xFFFFFF drops the alpha byte of the ARGB colour, so the format gives a
        // six-digit #RRGGBB that the font tags accept; for example 0xFF1A2B3C becomes "#1A2B3C".
        String colorWord = String.format("#%06X",
                (0xFFFFFF & ContextCompat.getColor(App.getInstance(), R.color.staticColorWord)));
        String colorPsp = String.format("#%06X",
                (0xFFFFFF & ContextCompat.getColor(App.getInstance(), R.color.staticColorPsp)));

        String engDefinition = item.engDefinition;
        // keyWord must be non-null here, because toString is called on it directly.
        String word = item.keyWord.toString();

        if (!TextUtils.isEmpty(engDefinition)) {

            // the first non-empty '*' part is rendered muted further down
            String[] list_er = engDefinition.split("\\|");
            String firstHeading = "";

            // firstHeading becomes the first '*' part longer than one character, with every '*'
            // removed and "->" turned into "see: ". For example "*noun" gives "noun". If no such
            // part exists, firstHeading stays "", every string starts with "", and so every later
            // heading without "->" takes the muted branch.
            for (String s : list_er) {
                if (s.startsWith("*")) {
                    if (s.length() > 1) {
                        firstHeading = s.replace("*", "");
                        firstHeading = firstHeading.replace("->", "see: ");
                        break;
                    }
                }
            }
            String[] list_s;


            // Without '=', the "word#|*|*" lead-in is removed and, if a '#' remains, only the text
            // between the first and second '#' is kept. For example "x#a|+b#c" becomes "a|+b".
            if (engDefinition.contains("=")) {
                list_s = engDefinition.split("\\|");
            } else {
                engDefinition = engDefinition.replace(word + "#|*|*", "");
                engDefinition = engDefinition.contains("#") ? engDefinition.split("#")[1] : engDefinition;

                list_s = engDefinition.split("\\|");
            }

            // parts are marked by prefix: '*' headings, '=' senses, '->' cross references, '+' bullet lines
            for (String sEngDefinition : list_s) {
                // A lone "*" produces no output.
                if (sEngDefinition.startsWith("*")) {
                    if (sEngDefinition.length() > 1) {
                        String pc = sEngDefinition.replace("*", "");
                        if (pc.contains("->")) {
                            String[] lst = pc.split("->");
                            String rel_word = "";
                            if (lst.length > 1) {
                                rel_word = lst[1];
                                rel_word = rel_word.split(" ")[0];

                            }
                            pc = pc.replace("->", "");
                            definition += "see also: " + "<a href=\"aed://" + rel_word + "\">" + rel_word + "</a>" + "<br />";
                        } else if (pc.startsWith(firstHeading)) {
                            definition += "<div style=\"color: #888888 \" ><font face='serif'>" + pc + "</font></div>" + "<br/>";
                        } else if (pc.startsWith("HELP NOTE")) {
                            pc = pc.replace("HELP NOTE", "&#128161;<b>HELP NOTE:</b>");
                            definition += "<div style=\"background-color: #fdfdac; padding=5px; \" ><i>" + pc + "</i></div>" + "<br>";
                        } else if (pc.startsWith("IDIOMS")) {
                            definition += "<div style=\"background-color: #e1ff9a; padding:3px \" ><b>" + pc + "</b></div>";
                        } else
                            definition += "<div style=\"background-color: #fbddba; padding:3px \" ><font face='normal'><i><b>" + pc + "</b></i></font></div>";
                    }
                } else if (sEngDefinition.startsWith("=")) {
                    // The two longer markers are replaced before the bare '=' so they are not
                    // split apart. For example "=run==go" becomes "&#10149;run[synonym]go".
                    sEngDefinition = sEngDefinition.replace("==", "[synonym]");
                    sEngDefinition = sEngDefinition.replace("=/=", "[opposite]");
                    sEngDefinition = sEngDefinition.replace("=", "&#10149;");
                    // Splits on a literal '*'. The first piece becomes the coloured bold sense
                    // line and each later piece becomes a bullet. For example "=big*a big dog"
                    // gives the line "&#10149;big" and one bullet "a big dog". The split is unused
                    // if the part is a note.
                    String[] lst = sEngDefinition.split("[*]");
                    if (sEngDefinition.contains("HELP NOTE")) {
                        sEngDefinition = sEngDefinition.replace("&#10149;", "");
                        sEngDefinition = sEngDefinition.replace("HELP NOTE", "&#128161;<b>HELP NOTE:</b>");
                        definition += "<div style=\"padding=5px; \">" +
                                "<i>" + sEngDefinition + "</i>" + "</div>" + "<br/>";
                    } else {
                        definition += "<font color='" + colorWord + "' face='normal'><b>";
                        definition += lst[0] + "<br/>";
                        definition += "</b></font><br />";
                        for (int k = 1; k < lst.length; k++) {
                            definition += "<i><font face='serif'>&#8226;" + lst[k] + "</font></i><br />";
                        }
                    }
                } else if (sEngDefinition.startsWith("->")) {
                    // Unlike the heading case, the whole part, with every "->" removed, becomes
                    // both the link target and the link text.
                    String rel_word = sEngDefinition.replace("->", "");
                    definition += "see also: " + "<a href=\"aed://" + rel_word + "\">" + rel_word + "</a>" + "<br />";

                } else if (sEngDefinition.startsWith("+")) {
                    // Note lines lose every '+'. Other lines have every '+' turned into a bullet,
                    // including any '+' inside the text.
                    if (sEngDefinition.contains("HELP NOTE")) {
                        String pc = sEngDefinition.replace("+", "");
                        pc = pc.replace("HELP NOTE", "&#128161;<b>HELP NOTE:</b>");
                        definition += "<div style=\"background-color: #fdfdac; padding=5px; \" ><i>" + pc + "</i></div>" + "<br/>";
                    } else {
                        String pc = sEngDefinition.replace("+", "&#8226; ");
                        definition += "<i><font face='serif'>" + pc + "</font></i><br />";
                    }
                }
            }

        } else {
            // no formatted entry: build the text from the thesaurus and example tables
            word = DictionaryActivity.extractHeadword(word);

            // Both lookups use the headword. The example is shown only when a thesaurus row
            // exists.
            ThesaurusEntry synonym_item = Db.getInstance(App.getInstance()).wordDao().getThesaurus(word);
            ExampleEntry example_item = Db.getInstance(App.getInstance()).wordDao().getExample(word);
            if (synonym_item != null) {
                // A null, empty or "NA"-prefixed field counts as absent, and the same rule applies
                // to each section below.
                if (!TextUtils.isEmpty(synonym_item.definition) && !synonym_item.definition.startsWith("NA")) {
                    // This assigns rather than appends, so the string keeps a single opening
                    // <div>. If this branch is skipped, definition is still "<div>" and later
                    // sections append to it.
                    definition = "<div><font color ='" + colorPsp + "'  face='serif'><i> Definition: </font>" +
                            "<font face='serif'><small>(" + synonym_item.pos + ") </small></font></i></b>";
                    definition += synonym_item.definition + "<br/><br/>";
                }
                if (example_item != null) {
                    if (!TextUtils.isEmpty(example_item.sentence) && !example_item.sentence.startsWith("NA")) {
                        definition += "<font color ='" + colorWord + "'  face='serif'><i> Eg: </font>" +
                                "<font face='serif'><small></small></font></i></b>";
                        // Every exact-case occurrence of the headword in the sentence is wrapped
                        // in highlight markup; "Run" does not match "run".
                        definition += example_item.sentence.replace(word, "<font face='serif' color='#FFC1224F'><i><b>" + word + "</font></i></b>") + "<br/><br/>";
                    }
                }
                if (!TextUtils.isEmpty(synonym_item.synonym) && !synonym_item.synonym.startsWith("NA")) {
                    // A space is added after each comma, so "big,large" becomes "big, large".
                    definition += "<i><font  face='serif' color='" + colorWord + "'>Synonyms: </i></font>" + synonym_item.synonym.replace(",", ", ") + "<br/><br/>";
                }
                if (!TextUtils.isEmpty(synonym_item.antonym) && !synonym_item.antonym.startsWith("NA")) {
                    definition += "<i><font  face='serif' color='" + colorWord + "'>Antonym: </i></font>" + synonym_item.antonym.replace(",", ", ") + "<br/><br/>";
                }
                if (!TextUtils.isEmpty(synonym_item.similar) && !synonym_item.similar.startsWith("NA")) {
                    definition += "<font  face='serif' color='" + colorWord + "'><i>Related: </i></font> " + synonym_item.similar;
                }

            } else {
                // With no thesaurus row the result is "<div>...</div>", even if an example row
                // exists.
                definition += "...";
            }

        }
        return definition+"</div>";
    }

    /**
     * Runs on the UI thread with the string built in doInBackground. INVISIBLE hides the bar but
     * keeps its layout space.
     */
    @Override
    protected void onPostExecute(String result) {
        if (progressBar != null) {
            progressBar.setVisibility(View.INVISIBLE);
        }
        if (textView != null) {
            textView.setText(Html.fromHtml(result));
        }
    }

    /**
     * Runs on the UI thread before doInBackground starts, so the bar is visible for the whole
     * lookup.
     */
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

}
