/*
 * Binds the vp_scan_editor layout, a RelativeLayout root holding one MyImgView, to typed fields.
 * inflate builds the tree and passes it to bind, which requires that view to be present before it
 * creates the binding.
 */
package com.jx.jzscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jx.jzscanner.R;
import com.jx.jzscanner.UI.MyImgView;

public final class VpScanEditorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as MyImgView, so the iv_scan_editor_display id must resolve to a view of that class.
   */
  @NonNull
  public final MyImgView ivScanEditorDisplay;

  private VpScanEditorBinding(@NonNull RelativeLayout rootView,
      @NonNull MyImgView ivScanEditorDisplay) {
    this.rootView = rootView;
    this.ivScanEditorDisplay = ivScanEditorDisplay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VpScanEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VpScanEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because the root is added by addView after
    // inflation.
    View root = inflater.inflate(R.layout.vp_scan_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VpScanEditorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_scan_editor_display;
      MyImgView ivScanEditorDisplay = rootView.findViewById(id);
      if (ivScanEditorDisplay == null) {
        break missingId;
      }

      return new VpScanEditorBinding((RelativeLayout) rootView, ivScanEditorDisplay);
    }
    // Reached only when iv_scan_editor_display, the sole id looked up, is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
