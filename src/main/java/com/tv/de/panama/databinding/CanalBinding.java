/*
 * Binds one row of the channel list: the row container linear1 and the two text views link and
 * textview2, which Start reads as the channel name and its link. Only bind is offered, so callers
 * inflate the row view themselves and pass it in. bind checks all three ids in order and throws on
 * the first one that is absent.
 */
package com.tv.de.panama.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tv.de.panama.R;

/**
 * View binding for R.layout.canal, one row of the channel list.
 */
@SuppressWarnings("all")
public final class CanalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linear1;

  @NonNull
  public final TextView link;

  @NonNull
  public final TextView textview2;

  /**
   * Private, so every instance has passed bind's null checks.
   */
  private CanalBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linear1,
      @NonNull TextView link, @NonNull TextView textview2) {
    this.rootView = rootView;
    this.linear1 = linear1;
    this.link = link;
    this.textview2 = textview2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CanalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order decides which id is reported when several are missing: linear1 first, then
      // link, then textview2.
      id = R.id.linear1;
      LinearLayout linear1 = ViewBindings.findChildViewById(rootView, id);
      if (linear1 == null) {
        break missingId;
      }

      id = R.id.link;
      TextView link = ViewBindings.findChildViewById(rootView, id);
      if (link == null) {
        break missingId;
      }

      id = R.id.textview2;
      TextView textview2 = ViewBindings.findChildViewById(rootView, id);
      if (textview2 == null) {
        break missingId;
      }

      // The row root is cast to LinearLayout, so the row layout must start with one.
      return new CanalBinding((LinearLayout) rootView, linear1, link, textview2);
    }
    // Builds the error message from the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
