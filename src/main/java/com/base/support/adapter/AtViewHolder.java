/*
 * Row holder for the adapters that caches child views by id and offers chained setters.
 * initViewHolder inflates a layout into a new holder, findById looks a child up once and then
 * serves it from the cache, and each setter fetches its view through findById, applies one change
 * and returns this. Setters that need a particular view kind throw ClassCastException on another
 * kind, except setChecked, which ignores views that are neither CompoundButton nor
 * CheckedTextView.
 */
package com.base.support.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.util.Linkify;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckedTextView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import com.base.support.imageloader.AtImageLoader;

public class AtViewHolder extends RecyclerView.ViewHolder {
    private View itemView;
    private Context context;
    /**
     * Filled lazily by findById; it lives as long as the holder, which RecyclerView reuses across
     * rows of the same type.
     */
    private SparseArray<View> viewSparseArray;

    public AtViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        this.itemView = itemView;
        this.viewSparseArray = new SparseArray<>();
    }


    public static AtViewHolder initViewHolder(Context context, ViewGroup viewGroup, int layoutId) {
        // Passing the parent with attachToRoot false gives the row layout params from the
        // RecyclerView without adding it; RecyclerView adds it itself.
        View itemView = LayoutInflater.from(context).inflate(layoutId, viewGroup, false);
        return new AtViewHolder(context, itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findById(int id) {
        View view = viewSparseArray.get(id);
        // A missing id is not remembered: findViewById returns null, the null is stored, and the
        // next call searches again.
        if (view == null) {
            view = itemView.findViewById(id);
            viewSparseArray.put(id, view);
        }
        return (T) view;
    }

    public View getItemView() {
        return itemView;
    }

    public AtViewHolder linkify(int viewId) {
        // Linkify.ALL links web and email addresses, phone numbers and map addresses in the
        // current text, so call this after setText.
        Linkify.addLinks(this.<TextView>findById(viewId), Linkify.ALL);
        return this;
    }

    public AtViewHolder setAlpha(int viewId, float value) {
        findById(viewId).setAlpha(value);
        return this;
    }

    public AtViewHolder setBackgroundColor(int viewId, int color) {
        findById(viewId).setBackgroundColor(color);
        return this;
    }

    public AtViewHolder setBackgroundRes(int viewId, int drawableId) {
        findById(viewId).setBackgroundResource(drawableId);
        return this;
    }

    public AtViewHolder setChecked(int viewId, boolean checked) {
        View view = findById(viewId);
        // CompoundButton covers CheckBox, Switch and RadioButton; CheckedTextView is a separate
        // branch because it is not a CompoundButton.
        if (view instanceof CompoundButton) {
            ((CompoundButton) view).setChecked(checked);
        } else if (view instanceof CheckedTextView) {
            ((CheckedTextView) view).setChecked(checked);
        }
        return this;
    }

    public AtViewHolder setImageBitmap(int viewId, Bitmap bitmap) {
        ImageView view = findById(viewId);
        view.setImageBitmap(bitmap);
        return this;
    }

    public AtViewHolder setImageDrawable(int viewId, Drawable drawable) {
        ImageView view = findById(viewId);
        view.setImageDrawable(drawable);
        return this;
    }

    public AtViewHolder setImageResource(int viewId, int imageResId) {
        ImageView view = findById(viewId);
        view.setImageResource(imageResId);
        return this;
    }

    public AtViewHolder setImageUrl(int viewId, String imgUrl) {
        ImageView view = findById(viewId);
        AtImageLoader.flyTo(imgUrl, view);
        return this;
    }

    public AtViewHolder setImageUrl(int viewId, String imgUrl, int previewImageId) {
        ImageView view = findById(viewId);
        AtImageLoader.flyTo(imgUrl, view, previewImageId);
        return this;
    }

    public AtViewHolder setOnCheckedChangeListener(int viewId, CompoundButton.OnCheckedChangeListener listener) {
        ((CompoundButton) findById(viewId)).setOnCheckedChangeListener(listener);
        return this;
    }

    public AtViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        findById(viewId).setOnClickListener(listener);
        return this;
    }

    public AtViewHolder setOnItemClickListener(int viewId, AdapterView.OnItemClickListener listener) {
        ((AdapterView) findById(viewId)).setOnItemClickListener(listener);
        return this;
    }

    public AtViewHolder setOnItemLongClickListener(int viewId, AdapterView.OnItemLongClickListener listener) {
        ((AdapterView) findById(viewId)).setOnItemLongClickListener(listener);
        return this;
    }

    public AtViewHolder setOnItemSelectedClickListener(int viewId, AdapterView.OnItemSelectedListener listener) {
        ((AdapterView) findById(viewId)).setOnItemSelectedListener(listener);
        return this;
    }

    public AtViewHolder setOnLongClickListener(int viewId, View.OnLongClickListener listener) {
        findById(viewId).setOnLongClickListener(listener);
        return this;
    }

    public AtViewHolder setOnTouchListener(int viewId, View.OnTouchListener listener) {
        findById(viewId).setOnTouchListener(listener);
        return this;
    }

    public AtViewHolder setProgress(int viewId, int progress) {
        ((ProgressBar) findById(viewId)).setProgress(progress);
        return this;
    }

    public AtViewHolder setProgress(int viewId, int progress, int max) {
        ProgressBar view = findById(viewId);
        // Max is set before progress so a value above the old max is not clamped; with old max
        // 100, progress 150 and max 200, reversing the order would leave 100.
        view.setMax(max);
        view.setProgress(progress);
        return this;
    }

    public AtViewHolder setProgressMax(int viewId, int max) {
        ((ProgressBar) findById(viewId)).setMax(max);
        return this;
    }

    public AtViewHolder setRating(int viewId, float rating) {
        ((RatingBar) findById(viewId)).setRating(rating);
        return this;
    }

    public AtViewHolder setRating(int viewId, float rating, int max) {
        RatingBar view = findById(viewId);
        // Same ordering reason as the progress setter with a max.
        view.setMax(max);
        view.setRating(rating);
        return this;
    }

    public AtViewHolder setRatingMax(int viewId, int max) {
        ((RatingBar) findById(viewId)).setMax(max);
        return this;
    }

    /**
     * The key must be an id resource declared by the app; other keys make setTag throw
     * IllegalArgumentException.
     */
    public AtViewHolder setTag(int viewId, int key, Object tag) {
        findById(viewId).setTag(key, tag);
        return this;
    }

    public AtViewHolder setTag(int viewId, Object tag) {
        findById(viewId).setTag(tag);
        return this;
    }

    public AtViewHolder setText(int viewId, CharSequence text) {
        TextView view = findById(viewId);
        view.setText(text);
        return this;
    }

    public AtViewHolder setTextColor(int viewId, int textColor) {
        TextView view = findById(viewId);
        view.setTextColor(textColor);
        return this;
    }

    public AtViewHolder setTextColorRes(int viewId, int textColorRes) {
        TextView view = findById(viewId);
        // textColorRes is a color resource id, which ContextCompat resolves to an ARGB value
        // through the holder's context.
        view.setTextColor(ContextCompat.getColor(context, textColorRes));
        return this;
    }

    /**
     * Applies one typeface to each listed view; with no ids it does nothing.
     */
    public AtViewHolder setTypeface(Typeface typeface, int... viewIds) {
        for (int viewId : viewIds) {
            TextView view = findById(viewId);
            view.setTypeface(typeface);
            // The subpixel flag is ORed in so flags already set, such as underline or
            // strike-through, are kept.
            view.setPaintFlags(view.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        }
        return this;
    }

    public AtViewHolder setTypeface(int viewId, Typeface typeface) {
        TextView view = findById(viewId);
        view.setTypeface(typeface);
        view.setPaintFlags(view.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        return this;
    }

    public AtViewHolder setVisible(int viewId, int visible) {
        // visible takes View.VISIBLE, View.INVISIBLE or View.GONE, not a boolean.
        findById(viewId).setVisibility(visible);
        return this;
    }
}
