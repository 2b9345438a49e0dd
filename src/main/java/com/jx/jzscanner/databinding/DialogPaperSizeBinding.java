/*
 * Inflates or wraps the dialog_paper_size layout and holds sixteen views: a title TextView plus,
 * for each of A3, A4, A5, B4 and B5, a RelativeLayout, a Data TextView and a Yes ImageView.
 * inflate always goes through bind, and bind may also be called on an existing view. bind finds
 * every id beneath the root in a fixed order and either builds the binding or throws a
 * NullPointerException for the first id it cannot find. Once built, the fields are final and none
 * of them is null.
 */
package com.jx.jzscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jx.jzscanner.R;

public final class DialogPaperSizeBinding implements ViewBinding {
  /**
   * The root as passed to bind, narrowed to LinearLayout; returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dlSetSizeTitle;

  /**
   * Each size has three fields bound from ids sharing a stem: setSizeA3 from set_size_a3,
   * setSizeA3Data from set_size_a3_data and setSizeA3Yes from set_size_a3_yes; the other four
   * sizes follow the same pattern.
   */
  @NonNull
  public final RelativeLayout setSizeA3;

  @NonNull
  public final TextView setSizeA3Data;

  @NonNull
  public final ImageView setSizeA3Yes;

  @NonNull
  public final RelativeLayout setSizeA4;

  @NonNull
  public final TextView setSizeA4Data;

  @NonNull
  public final ImageView setSizeA4Yes;

  @NonNull
  public final RelativeLayout setSizeA5;

  @NonNull
  public final TextView setSizeA5Data;

  @NonNull
  public final ImageView setSizeA5Yes;

  @NonNull
  public final RelativeLayout setSizeB4;

  @NonNull
  public final TextView setSizeB4Data;

  @NonNull
  public final ImageView setSizeB4Yes;

  @NonNull
  public final RelativeLayout setSizeB5;

  @NonNull
  public final TextView setSizeB5Data;

  @NonNull
  public final ImageView setSizeB5Yes;

  /**
   * Private; bind is its only caller and passes only views it has already checked for null.
   */
  private DialogPaperSizeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dlSetSizeTitle, @NonNull RelativeLayout setSizeA3,
      @NonNull TextView setSizeA3Data, @NonNull ImageView setSizeA3Yes,
      @NonNull RelativeLayout setSizeA4, @NonNull TextView setSizeA4Data,
      @NonNull ImageView setSizeA4Yes, @NonNull RelativeLayout setSizeA5,
      @NonNull TextView setSizeA5Data, @NonNull ImageView setSizeA5Yes,
      @NonNull RelativeLayout setSizeB4, @NonNull TextView setSizeB4Data,
      @NonNull ImageView setSizeB4Yes, @NonNull RelativeLayout setSizeB5,
      @NonNull TextView setSizeB5Data, @NonNull ImageView setSizeB5Yes) {
    this.rootView = rootView;
    this.dlSetSizeTitle = dlSetSizeTitle;
    this.setSizeA3 = setSizeA3;
    this.setSizeA3Data = setSizeA3Data;
    this.setSizeA3Yes = setSizeA3Yes;
    this.setSizeA4 = setSizeA4;
    this.setSizeA4Data = setSizeA4Data;
    this.setSizeA4Yes = setSizeA4Yes;
    this.setSizeA5 = setSizeA5;
    this.setSizeA5Data = setSizeA5Data;
    this.setSizeA5Yes = setSizeA5Yes;
    this.setSizeB4 = setSizeB4;
    this.setSizeB4Data = setSizeB4Data;
    this.setSizeB4Yes = setSizeB4Yes;
    this.setSizeB5 = setSizeB5;
    this.setSizeB5Data = setSizeB5Data;
    this.setSizeB5Yes = setSizeB5Yes;
  }

  /**
   * Returns the view given to bind; when built via inflate, that is the freshly inflated root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaperSizeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment; the root's layout_ attributes then
    // have no parent to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaperSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind needs. When
    // attachToParent is true the root is added to parent afterwards, so parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.dialog_paper_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout and its subtree must hold all sixteen ids; findViewById
   * searches the root as well as its descendants.
   */
  @NonNull
  public static DialogPaperSizeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Assigning id before each findViewById means a break leaves id at the failing lookup. Trace:
    // with set_size_a3 and its data and yes views present but set_size_a4 missing, four lookups
    // succeed, the fifth breaks, and id equals R.id.set_size_a4.
    missingId: {
      id = R.id.dl_set_size_title;
      TextView dlSetSizeTitle = rootView.findViewById(id);
      if (dlSetSizeTitle == null) {
        break missingId;
      }

      id = R.id.set_size_a3;
      RelativeLayout setSizeA3 = rootView.findViewById(id);
      if (setSizeA3 == null) {
        break missingId;
      }

      id = R.id.set_size_a3_data;
      TextView setSizeA3Data = rootView.findViewById(id);
      if (setSizeA3Data == null) {
        break missingId;
      }

      id = R.id.set_size_a3_yes;
      ImageView setSizeA3Yes = rootView.findViewById(id);
      if (setSizeA3Yes == null) {
        break missingId;
      }

      id = R.id.set_size_a4;
      RelativeLayout setSizeA4 = rootView.findViewById(id);
      if (setSizeA4 == null) {
        break missingId;
      }

      id = R.id.set_size_a4_data;
      TextView setSizeA4Data = rootView.findViewById(id);
      if (setSizeA4Data == null) {
        break missingId;
      }

      id = R.id.set_size_a4_yes;
      ImageView setSizeA4Yes = rootView.findViewById(id);
      if (setSizeA4Yes == null) {
        break missingId;
      }

      id = R.id.set_size_a5;
      RelativeLayout setSizeA5 = rootView.findViewById(id);
      if (setSizeA5 == null) {
        break missingId;
      }

      id = R.id.set_size_a5_data;
      TextView setSizeA5Data = rootView.findViewById(id);
      if (setSizeA5Data == null) {
        break missingId;
      }

      id = R.id.set_size_a5_yes;
      ImageView setSizeA5Yes = rootView.findViewById(id);
      if (setSizeA5Yes == null) {
        break missingId;
      }

      id = R.id.set_size_b4;
      RelativeLayout setSizeB4 = rootView.findViewById(id);
      if (setSizeB4 == null) {
        break missingId;
      }

      id = R.id.set_size_b4_data;
      TextView setSizeB4Data = rootView.findViewById(id);
      if (setSizeB4Data == null) {
        break missingId;
      }

      id = R.id.set_size_b4_yes;
      ImageView setSizeB4Yes = rootView.findViewById(id);
      if (setSizeB4Yes == null) {
        break missingId;
      }

      id = R.id.set_size_b5;
      RelativeLayout setSizeB5 = rootView.findViewById(id);
      if (setSizeB5 == null) {
        break missingId;
      }

      id = R.id.set_size_b5_data;
      TextView setSizeB5Data = rootView.findViewById(id);
      if (setSizeB5Data == null) {
        break missingId;
      }

      id = R.id.set_size_b5_yes;
      ImageView setSizeB5Yes = rootView.findViewById(id);
      if (setSizeB5Yes == null) {
        break missingId;
      }

      // Only reached with all sixteen views found; a root that is not a LinearLayout fails here
      // with ClassCastException.
      return new DialogPaperSizeBinding((LinearLayout) rootView, dlSetSizeTitle, setSizeA3,
          setSizeA3Data, setSizeA3Yes, setSizeA4, setSizeA4Data, setSizeA4Yes, setSizeA5,
          setSizeA5Data, setSizeA5Yes, setSizeB4, setSizeB4Data, setSizeB4Yes, setSizeB5,
          setSizeB5Data, setSizeB5Yes);
    }
    // Resolves the id to its resource name so the message identifies the missing view, such as
    // set_size_a4 in the trace above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
