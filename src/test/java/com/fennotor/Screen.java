/*
 * Reads a screen as a person would. texts walks the view tree depth-first and collects non-empty
 * texts of shown TextViews. text joins them with "|". find returns the first shown TextView whose
 * text matches exactly.
 */
package com.fennotor;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** What a person sees on a screen: the texts of its shown views, and the shown view holding a text. */
public final class Screen {

    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    public static String text(Activity activity) {
        // Example: texts Home and Mine give "Home|Mine".
        return String.join("|", texts(activity));
    }

    /** The shown TextView whose text equals the given one, or null. */
    public static TextView find(View root, String text) {
        // isShown also checks the ancestors, so a hidden parent removes its whole subtree from the
        // search.
        if (!root.isShown()) return null;
        // String.valueOf turns the CharSequence into a string for an exact, case-sensitive
        // comparison.
        if (root instanceof TextView && text.equals(String.valueOf(((TextView) root).getText()))) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    public static TextView find(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text);
    }

    private static void collect(View view, List<String> out) {
        if (!view.isShown()) return;
        // Empty TextViews are skipped so they add no empty entries between separators.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
