/*
 * Binds the main layout's two required text views, counterTextView and numero, to typed fields.
 * inflate inflates the layout without attaching it, attaches by hand if asked, and hands the root
 * to bind. bind looks up both children in order and either builds the binding or throws, naming
 * the first id it could not find.
 */
package com.tv.de.panama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tv.de.panama.R;

/**
 * View binding for R.layout.activity_main.
 */
@SuppressWarnings("all")
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView counterTextView;

  @NonNull
  public final TextView numero;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull TextView counterTextView,
      @NonNull TextView numero) {
    this.rootView = rootView;
    this.counterTextView = counterTextView;
    this.numero = numero;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately so the inflater returns the layout root, not the parent, which
    // is what bind casts.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // If counterTextView is missing, the block is left before numero is looked up, so the error
    // names counterTextView.
    missingId: {
      id = R.id.counterTextView;
      TextView counterTextView = ViewBindings.findChildViewById(rootView, id);
      if (counterTextView == null) {
        break missingId;
      }

      id = R.id.numero;
      TextView numero = ViewBindings.findChildViewById(rootView, id);
      if (numero == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type fails here.
      return new ActivityMainBinding((LinearLayout) rootView, counterTextView, numero);
    }
    // Runs only after a failed lookup, with id still set to the view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
