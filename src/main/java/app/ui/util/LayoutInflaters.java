package app.ui.util;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shared bodies of two small calls: inflating an adapter row and naming a copied file.
 */
public final class LayoutInflaters {

    /**
     * Checks the inflater and the parent under the given parameter names, then inflates the
     * layout into root, attaching only when asked.
     */
    public static View inflate(LayoutInflater inflater, String inflaterName, ViewGroup parent,
            String parentName, int layoutRes, ViewGroup root, boolean attachToRoot) {
        // The given names appear in the failure message. A null inflater or parent throws before
        // inflating, even though root, not parent, is what gets inflated into.
        Intrinsics.checkNotNullParameter(inflater, inflaterName);
        Intrinsics.checkNotNullParameter(parent, parentName);
        return inflater.inflate(layoutRes, root, attachToRoot);
    }

    /**
     * The base name followed by the extension, which starts with its dot ("avatar" and ".jpg"
     * give "avatar.jpg").
     */
    public static String newFileName(String name, String extension) {
        // Plain concatenation: a null on either side becomes the text "null".
        return name + extension;
    }
}
