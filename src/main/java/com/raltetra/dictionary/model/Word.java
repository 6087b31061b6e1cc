package com.raltetra.dictionary.model;

// A row of the dictionary table Dict
public class Word {
    public int id;

    public CharSequence keyWord;

    // Amharic, as comma-separated indices into the character table until definitionConverted
    public String definition;

    public String tts;

    public Integer fav;

    public String engDefinition;

    public boolean definitionConverted;

    // The first '=' sense of the English definition, without its markers and examples
    public String getEnglishDefinition() {
        if (engDefinition != null) {
            for (String part : engDefinition.split("\\|")) {
                if (part.startsWith("=") && !part.startsWith("==") && !part.startsWith("=/=")) {
                    return part.substring(1).split("\\*")[0].trim();
                }
            }
        }
        return "";
    }
}
