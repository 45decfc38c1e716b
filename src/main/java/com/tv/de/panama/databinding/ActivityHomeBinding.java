/*
 * Holds typed references to every view of the home layout so callers reach them without repeated
 * lookups. Instances only ever come from bind, either directly on an already inflated view or
 * through inflate, which inflates the layout and then binds it. bind looks up each required child
 * by id and either returns a fully populated binding or throws, so a constructed binding never
 * holds a null view.
 */
package com.tv.de.panama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tv.de.panama.R;

/**
 * View binding for R.layout.activity_home.
 */
@SuppressWarnings("all")
public final class ActivityHomeBinding implements ViewBinding {
  /**
   * The top of the inflated layout; bind casts the given view to LinearLayout, so the layout's
   * root element has to be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bus;

  @NonNull
  public final Button buscar;

  @NonNull
  public final EditText edittext1;

  @NonNull
  public final ImageView imageviewInter;

  @NonNull
  public final LinearLayout internet;

  @NonNull
  public final TextView mens;

  @NonNull
  public final TextView numero;

  @NonNull
  public final SwipeRefreshLayout re;

  @NonNull
  public final RecyclerView recyclerview1;

  @NonNull
  public final Button salir;

  @NonNull
  public final Button set;

  @NonNull
  public final TextView textviewCargar;

  @NonNull
  public final TextView textviewInter;

  /**
   * Private so that the only way in is bind, which has already checked every argument for null.
   */
  private ActivityHomeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bus,
      @NonNull Button buscar, @NonNull EditText edittext1, @NonNull ImageView imageviewInter,
      @NonNull LinearLayout internet, @NonNull TextView mens, @NonNull TextView numero,
      @NonNull SwipeRefreshLayout re, @NonNull RecyclerView recyclerview1, @NonNull Button salir,
      @NonNull Button set, @NonNull TextView textviewCargar, @NonNull TextView textviewInter) {
    this.rootView = rootView;
    this.bus = bus;
    this.buscar = buscar;
    this.edittext1 = edittext1;
    this.imageviewInter = imageviewInter;
    this.internet = internet;
    this.mens = mens;
    this.numero = numero;
    this.re = re;
    this.recyclerview1 = recyclerview1;
    this.salir = salir;
    this.set = set;
    this.textviewCargar = textviewCargar;
    this.textviewInter = textviewInter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so nothing is attached and the root's layout parameters are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by hand afterwards. With
    // attach set to true the inflater would return the parent instead of the layout root, and bind
    // needs the root to cast to LinearLayout.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the id of the view
    // that was not found, which the error message then names.
    int id;
    // Each lookup stores its id first and leaves this block on a null result. The lookups run in a
    // fixed order and stop at the first gap, so only one id is ever reported. Example: if bus is
    // found but buscar is not, id equals R.id.buscar when control reaches the throw.
    missingId: {
      id = R.id.bus;
      // Searches the descendants of rootView, so the views may sit at any depth below the root.
      LinearLayout bus = ViewBindings.findChildViewById(rootView, id);
      if (bus == null) {
        break missingId;
      }

      id = R.id.buscar;
      Button buscar = ViewBindings.findChildViewById(rootView, id);
      if (buscar == null) {
        break missingId;
      }

      id = R.id.edittext1;
      EditText edittext1 = ViewBindings.findChildViewById(rootView, id);
      if (edittext1 == null) {
        break missingId;
      }

      id = R.id.imageviewInter;
      ImageView imageviewInter = ViewBindings.findChildViewById(rootView, id);
      if (imageviewInter == null) {
        break missingId;
      }

      id = R.id.internet;
      LinearLayout internet = ViewBindings.findChildViewById(rootView, id);
      if (internet == null) {
        break missingId;
      }

      id = R.id.mens;
      TextView mens = ViewBindings.findChildViewById(rootView, id);
      if (mens == null) {
        break missingId;
      }

      id = R.id.numero;
      TextView numero = ViewBindings.findChildViewById(rootView, id);
      if (numero == null) {
        break missingId;
      }

      id = R.id.re;
      SwipeRefreshLayout re = ViewBindings.findChildViewById(rootView, id);
      if (re == null) {
        break missingId;
      }

      id = R.id.recyclerview1;
      RecyclerView recyclerview1 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview1 == null) {
        break missingId;
      }

      id = R.id.salir;
      Button salir = ViewBindings.findChildViewById(rootView, id);
      if (salir == null) {
        break missingId;
      }

      id = R.id.set;
      Button set = ViewBindings.findChildViewById(rootView, id);
      if (set == null) {
        break missingId;
      }

      id = R.id.textviewCargar;
      TextView textviewCargar = ViewBindings.findChildViewById(rootView, id);
      if (textviewCargar == null) {
        break missingId;
      }

      id = R.id.textviewInter;
      TextView textviewInter = ViewBindings.findChildViewById(rootView, id);
      if (textviewInter == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded.
      return new ActivityHomeBinding((LinearLayout) rootView, bus, buscar, edittext1,
      imageviewInter, internet, mens, numero, re, recyclerview1, salir, set, textviewCargar,
      textviewInter);
    }
    // Turns the failing numeric id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never get a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
