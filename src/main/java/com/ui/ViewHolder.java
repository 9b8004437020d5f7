/*
 * The current view is state shared between calls: a setter acts on whatever the last find
 * returned. A find whose id matches nothing leaves view null, and the next setter then throws
 * NullPointerException. setText and setImage also need the found view to be a TextView or an
 * ImageView.
 */
package com.ui;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;

/**
 * Finds a view in the Activity's window, or inside one root view, and fills it: find(id) picks the
 * view, the setters act on it.
 */
public final class ViewHolder {
    private Activity activity;
    private View root;
    private View view;

    public ViewHolder(Activity activity) {
        this.activity = activity;
    }

    public ViewHolder(View root) {
        this.root = root;
    }

    public ViewHolder find(int id) {
        // The root constructor leaves activity null and the Activity constructor leaves root null,
        // so exactly one branch applies.
        view = root != null ? root.findViewById(id) : activity.findViewById(id);
        return this;
    }

    public ViewHolder setText(CharSequence text) {
        ((TextView) view).setText(text);
        return this;
    }

    /**
     * Loads the image at the url into the ImageView; a failed load throws.
     */
    public ViewHolder setImage(String url) {
        // BitmapFactory.decodeStream returns null for data it cannot decode, which clears the
        // image rather than throwing.
        try (InputStream in = new URL(url).openStream()) {
            ((ImageView) view).setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            throw new UncheckedIOException(url, e);
        }
        return this;
    }

    public ViewHolder setOnClickListener(View.OnClickListener listener) {
        view.setOnClickListener(listener);
        return this;
    }
}
