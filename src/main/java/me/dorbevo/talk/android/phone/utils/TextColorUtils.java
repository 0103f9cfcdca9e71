/*
 * Builds colored SpannableStringBuilder text for scored words. Each word found in the sentence is
 * tinted by its score, and the tint is stretched over any punctuation or spaces that follow it.
 * Two methods parse a JSON array of word and score objects, and one takes a prepared
 * AIRecorderDetails list. The answer variant reads a different key and uses a two-color rule. All
 * three search the trimmed, lower-cased sentence left to right, and they carry a cursor so that a
 * repeated word matches its successive occurrences.
 */
package me.dorbevo.talk.android.phone.utils;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import com.BRIMELOR.base.AIRecorderDetails;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class TextColorUtils {

    /**
     * Entries parsed before a JSON error are kept. If no entries were parsed, the untrimmed input
     * comes back uncolored. Otherwise the whole trimmed text starts red, so any text that no word
     * matches stays red.
     */
    public static SpannableStringBuilder changTextColor(String str, String word) {

        List<AIRecorderDetails> isWordsNew = new ArrayList<>();
        try {
            JSONArray arr = new JSONArray(word);
            for (int i = 0; i < arr.length(); i++) {
                Object obj = arr.get(i);
                JSONObject json = (JSONObject) obj;
                AIRecorderDetails isWord1 = new AIRecorderDetails();
                isWord1.setCharStr(json.getString("word"));
                // The int score is stored as text and is parsed back to an int in the loop below.
                isWord1.setScore(json.getInt("score") + "");
                isWordsNew.add(isWord1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        String str1 = str;
        if (isWordsNew.size() == 0) return new SpannableStringBuilder(str1);
        str1 = str1.trim();
        SpannableStringBuilder builder = new SpannableStringBuilder(str1);
        ForegroundColorSpan redSpan = new ForegroundColorSpan(
                Color.RED);
        builder.setSpan(redSpan, 0, str1.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        int index = 0;
        // The search runs on a lower-cased copy, while the spans go on the builder, which keeps
        // the original case. Both come from the same trimmed string.
        str1 = str1.toLowerCase();
        for (int i = 0; i < isWordsNew.size(); i++) {
            String startStr;
            int score;
            int a;
            try{
                startStr = isWordsNew.get(i).getCharStr().toLowerCase();
                score=Integer.parseInt(isWordsNew.get(i).getScore());

                // Searching from index makes a repeated word match its next occurrence. A word
                // that is not found gives -1, so setSpan below throws into the catch, which copies
                // -1 into index. indexOf treats a negative start as 0.
                a = str1.indexOf(startStr, index);
            }catch (Exception e){
                e.printStackTrace();
                continue;
            }
            try{
                ForegroundColorSpan concern;
                // The score bands are: below 55 is red, 85 and above is green, and 55 to 84 is
                // blue. For example, a score of 70 is blue.
                if(score<55){
                    concern = new ForegroundColorSpan(Color.RED);
                }else if(score>=85){
                    concern = new ForegroundColorSpan(Color.GREEN);
                }else{
                    concern = new ForegroundColorSpan(Color.BLUE);
                }
                builder.setSpan(concern, a, startStr.length() + a,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // extend the span over trailing non-alphanumeric characters
                int j = startStr.length() + a;
                // Setting the same span object again moves it to the wider range. For example, in
                // "hi, there" with the word "hi" at 0, j starts at 2; the ',' and ' ' widen the
                // span to 0..4, 't' stops it, and index becomes 4. Reaching the end of the text
                // resets j to a, so the next search restarts at this word.
                while (true) {
                    if (j >= str1.length()) {
                        j = a;
                        break;
                    }
                    String strSub=str1.substring(j,j+1);
                    if(strSub.matches("[a-zA-Z0-9]")) break;
                    builder.setSpan(concern, a, j+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    j++;
                }

                index = j;
            }catch (Exception e){
                e.printStackTrace();
                index = a;
            }
        }
        isWordsNew.clear();
        return builder;
    }


    /**
     * Matches the same way as the JSON method but takes the list directly. It lays no red base
     * span and colors the middle band black. charStr is compared as given against the lower-cased
     * sentence, so only lower-case words can match. The caller's list is emptied before this
     * method returns.
     */
    public static SpannableStringBuilder changTextColor(String str, List<AIRecorderDetails> isWordsNew) {
        if(isWordsNew.size()==0)return new SpannableStringBuilder(str);
        str = str.trim();
        SpannableStringBuilder builder = new SpannableStringBuilder(str);
        int index = 0;
        str = str.toLowerCase();
        for (int i = 0; i < isWordsNew.size(); i++) {
            String startStr;
            int score;
            int a;
            try{
                startStr = isWordsNew.get(i).getCharStr();
                score=Integer.parseInt(isWordsNew.get(i).getScore());

                a = str.indexOf(startStr, index);
            }catch (Exception e){
                e.printStackTrace();
                continue;
            }
            try{
                ForegroundColorSpan concern;
                if(score<55){
                    concern = new ForegroundColorSpan(Color.RED);
                }else if(score>=85){
                    concern = new ForegroundColorSpan(Color.GREEN);
                }else{
                    concern = new ForegroundColorSpan(Color.BLACK);
                }
                builder.setSpan(concern, a, startStr.length() + a,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // extend the span over trailing non-alphanumeric characters
                int j = startStr.length() + a;
                while (true) {
                    if (j >= str.length()) {
                        j = a;
                        break;
                    }
                    String strSub=str.substring(j,j+1);
                    if(strSub.matches("[a-zA-Z0-9]")) break;
                    builder.setSpan(concern, a, j+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    j++;
                }

                index = j;
            }catch (Exception e){
                e.printStackTrace();
                index = a;
            }
        }
        isWordsNew.clear();
        return builder;
    }

    /**
     * Reads stu_answer and a string score. A score of exactly 0 is red and any other integer gets
     * the green hex color. A score that is not an integer skips the entry.
     */
    public static SpannableStringBuilder changAnswerTextColor(String str, String word) {

        List<AIRecorderDetails> isWordsNew = new ArrayList<>();
        try {
            JSONArray arr = new JSONArray(word);
            for (int i = 0; i < arr.length(); i++) {
                Object obj = arr.get(i);
                JSONObject json = (JSONObject) obj;
                AIRecorderDetails isWord1 = new AIRecorderDetails();
                isWord1.setCharStr(json.getString("stu_answer"));
                isWord1.setScore( json.getString("score"));
                isWordsNew.add(isWord1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        String str1 = str;
        if (isWordsNew.size() == 0) return new SpannableStringBuilder(str1);
        str1 = str1.trim();
        SpannableStringBuilder builder = new SpannableStringBuilder(str1);
        ForegroundColorSpan redSpan = new ForegroundColorSpan(
                Color.RED);
        builder.setSpan(redSpan, 0, str1.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        int index = 0;
        str1 = str1.toLowerCase();
        for (int i = 0; i < isWordsNew.size(); i++) {
            String startStr;
            int score;
            int a;
            try{
                startStr = isWordsNew.get(i).getCharStr().toLowerCase();
                score=Integer.parseInt(isWordsNew.get(i).getScore());

                a = str1.indexOf(startStr, index);
            }catch (Exception e){
                e.printStackTrace();
                continue;
            }
            try{
                ForegroundColorSpan concern;
                if(score==0){
                    concern = new ForegroundColorSpan(Color.RED);
                }else{
                    concern = new ForegroundColorSpan(Color.parseColor("#9ed04b"));
                }
                builder.setSpan(concern, a, startStr.length() + a,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // extend the span over trailing non-alphanumeric characters
                int j = startStr.length() + a;
                while (true) {
                    if (j >= str1.length()) {
                        j = a;
                        break;
                    }
                    String strSub=str1.substring(j,j+1);
                    if(strSub.matches("[a-zA-Z0-9]")) break;
                    builder.setSpan(concern, a, j+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    j++;
                }

                index = j;
            }catch (Exception e){
                e.printStackTrace();
                index = a;
            }
        }
        isWordsNew.clear();
        return builder;
    }
}
