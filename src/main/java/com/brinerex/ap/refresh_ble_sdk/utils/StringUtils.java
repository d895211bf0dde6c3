package com.brinerex.ap.refresh_ble_sdk.utils;

import org.json.JSONObject;

public class StringUtils {

    /**
     * Only ASCII letters and digits match. The + makes an empty string return false, and a null
     * str throws.
     */
    public static boolean isLetterDigit(String str) {
        String regex = "^[a-z0-9A-Z]+$";
        return str.matches(regex);
    }

    /**
     * Pretty-prints by scanning characters one by one, with a tab per nesting level. For example
     * {"a":1,"b":[]} becomes "{", then a tab and "a": 1, then a tab and "b": [], then "}" on its
     * own line.
     */
    public static String formatJSON(JSONObject json) {
        int indentCount = 0;
        // Work on the string form of the JSON
        String jsonString = json.toString();
        StringBuffer jsonFormatted = new StringBuffer();

        // This is the length of JSON string
        int length = jsonString.length();

        // This is the index of the character which is
        // being processed in jsonString
        int charIter = 0;
        // Starts as 0 so the empty-array check at ']' cannot match before any '[' has been seen.
        char prevCharacter = 0;
        char currCharacter;

        // Loop through each character
        while (charIter < length) {

            // Get the current character
            currCharacter = jsonString.charAt(charIter);

            // If current character is open brace
            if (currCharacter == '{') {

                // Increase the indent level and
                // append a line break after the openingBrace
                // to push the code onto the next line
                indentCount++;
                jsonFormatted.append(currCharacter + "\n");

                // Indent the next line according to
                // indent Level
                jsonFormatted.append(getSpaceOrTab(indentCount));
            }

            // If current character is closing brace
            else if (currCharacter == '}') {

                // Decide the indentation level for
                // closing brace depending on
                // the indentation level of
                // matching opening brace
                indentCount--;
                // The level drops before the line break, so the '}' lines up with the line holding
                // its '{'. At depth 1 the brace gets no tab.
                jsonFormatted.append("\n");
                jsonFormatted.append(
                        getSpaceOrTab(indentCount));
                jsonFormatted.append(currCharacter);
            }

            // If current character is comma
            // then do not reduce indent level
            // Insert a line break after
            // comma and indent the next line
            // by current indentation level
            else if (currCharacter == ',') {
                jsonFormatted.append(currCharacter + "\n");
                jsonFormatted.append(
                        getSpaceOrTab(indentCount));
            }

            // If the current character is colon
            // then do not reduce indentlevel but
            // insert a single space after colon
            // for better readability
            else if (currCharacter == ':') {
                // One space after each colon, so "a":1 becomes "a": 1.
                jsonFormatted.append(currCharacter + " ");
            }

            // If current character is opening
            // array brace then increase the indent
            // level to correctly align a the successive
            // objects in the array
            else if (currCharacter == '[') {

                // Increase the indent level and
                // append a line break after the opening
                // sq. braces to push the code onto next line
                indentCount++;

                // check if immediate next character is
                // closing brace, if yes then no line braeak
                if (jsonString.charAt(charIter + 1) == ']') {
                    // An empty array stays on one line as []. The level still rises here, and the
                    // matching ']' lowers it again.
                    jsonFormatted.append(currCharacter);
                } else {
                    jsonFormatted.append(currCharacter + "\n");
                    // Indent the next line according to
                    // indentCount Level
                    jsonFormatted.append(
                            getSpaceOrTab(indentCount));
                }
            }

            // If the current character is closing array brace
            // then push the code onto new line and decrease the
            // indent level
            else if (currCharacter == ']') {
                // The level drops first, so a ']' on its own line aligns with the line of its '['.
                indentCount--;

                // Check immediate last character, if opening brace then print on same line else next line
                if(prevCharacter == '[')
                {
                    // The previous character was '[', so this closes an empty array and no line
                    // break was added after it.
                    jsonFormatted.append(currCharacter);
                } else {
                    jsonFormatted.append("\n");

                    jsonFormatted.append(getSpaceOrTab(indentCount));
                    jsonFormatted.append(currCharacter);
                }
            }

            // If any of the above characters are
            // not found then simply append that character
            else {
                jsonFormatted.append(currCharacter);
            }
            // increment the loop variable
            charIter++;
            // Assign the current character as previous
            prevCharacter = currCharacter;
        }

        // return string formatted as JSON string
        return jsonFormatted.toString();
    }

    /**
     * Builds one tab per level. A level of zero or less gives an empty string.
     */
    private static String getSpaceOrTab(int indentCount) {

        StringBuffer space = new StringBuffer();

        // Append a tab character for each
        // level depth of brace
        for (int i = 0; i < indentCount; i++) {

            // Append a tab character
            space.append('\t');
        }
        return space.toString();
    }
}
