/*
 * Shows an information panel whose content comes from an immutable Data value pushed into an
 * inflated, data-bound layout. The constructor inflates the layout into this view and keeps the
 * binding. setData hands a Data to the layout as its bottomInfo variable, clearData sets it back
 * to null, and setViewOnClickListener installs the layout's presenter. Data carries a header
 * resource id, a Spanned message, optional start and required end button resource ids, an overlay
 * flag and two click ids, with equality and hashing over all seven fields.
 */
package com.renrizo.app.uicore.view;

import android.content.Context;
import android.text.Spanned;
import android.text.SpannedString;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.ui.DefaultIds;

import app.sheets.BottomInfoViewBinding;

import interaction.ClickListener;

public final class BottomInfoView extends ConstraintLayout {

  private final BottomInfoViewBinding binding;

  /**
   * Immutable value read by the bound layout through its getters. message must be non-null, and
   * buttonStartResId is the only field that may be null.
   */
  public static final class Data {
    private final int headerResId;
    private final Spanned message;
    private final Integer buttonStartResId;
    private final int buttonEndResId;
    private final boolean isOverlayVisible;
    private final int startButtonOnClickId;
    private final int endButtonOnClickId;

    public Data(int headerResId, Spanned message, Integer buttonStartResId, int buttonEndResId, boolean isOverlayVisible, int startButtonOnClickId, int endButtonOnClickId) {
      Intrinsics.checkNotNullParameter(message, "message");
      this.headerResId = headerResId;
      this.message = message;
      this.buttonStartResId = buttonStartResId;
      this.buttonEndResId = buttonEndResId;
      this.isOverlayVisible = isOverlayVisible;
      this.startButtonOnClickId = startButtonOnClickId;
      this.endButtonOnClickId = endButtonOnClickId;
    }

    /**
     * Wraps a plain String in a SpannedString so that both constructors store the message as
     * Spanned.
     */
    public Data(int headerResId, String message, Integer buttonStartResId, int buttonEndResId, boolean isOverlayVisible, int startButtonOnClickId, int endButtonOnClickId) {
      this(headerResId, new SpannedString(message), buttonStartResId, buttonEndResId, isOverlayVisible, startButtonOnClickId, endButtonOnClickId);
      Intrinsics.checkNotNullParameter(message, "message");
    }

    /**
     * Fills omitted arguments from the bits of i: bit 4 sets the start button to null, 8 uses
     * DefaultIds.defaultButtonEndResId, 16 turns the overlay off, and 32 and 64 set the click ids
     * to -1. The header and message are always taken as passed. For i = 100 (4 | 32 | 64), the
     * start button is null and both click ids are -1, while the end button and overlay flag keep
     * their given values.
     */
    public Data(
        int headerResId,
        String message,
        Integer buttonStartResId,
        int buttonEndResId,
        boolean isOverlayVisible,
        int startButtonOnClickId,
        int endButtonOnClickId,
        int i,
        DefaultConstructorMarker defaultConstructorMarker
    ) {
      this(
          headerResId,
          message,
          (i & 4) != 0 ? null : buttonStartResId,
          (i & 8) != 0 ? DefaultIds.defaultButtonEndResId : buttonEndResId,
          (i & 16) != 0 ? false : isOverlayVisible,
          (i & 32) != 0 ? -1 : startButtonOnClickId,
          (i & 64) != 0 ? -1 : endButtonOnClickId
      );
    }

    public final int getButtonEndResId() {
      return this.buttonEndResId;
    }

    public final Integer getButtonStartResId() {
      return this.buttonStartResId;
    }

    public final int getEndButtonOnClickId() {
      return this.endButtonOnClickId;
    }

    public final int getHeaderResId() {
      return this.headerResId;
    }

    public final Spanned getMessage() {
      return this.message;
    }

    public final int getStartButtonOnClickId() {
      return this.startButtonOnClickId;
    }

    public final boolean isOverlayVisible() {
      return this.isOverlayVisible;
    }

    @Override
    public String toString() {
      return "Data(headerResId=" + this.headerResId + ", message=" + this.message + ", buttonStartResId=" + this.buttonStartResId + ", buttonEndResId=" + this.buttonEndResId + ", isOverlayVisible=" + this.isOverlayVisible + ", startButtonOnClickId=" + this.startButtonOnClickId + ", endButtonOnClickId=" + this.endButtonOnClickId + ')';
    }

    /**
     * Compares field by field in declaration order and stops at the first difference. message and
     * buttonStartResId go through a null-tolerant equality check.
     */
    @Override
    public boolean equals(Object object) {
      if(this == object) {
        return true;
      }
      if(!(object instanceof Data)) {
        return false;
      }
      Data data = (Data)object;
      if(this.headerResId != data.headerResId) {
        return false;
      }
      if(!Intrinsics.areEqual(this.message, data.message)) {
        return false;
      }
      if(!Intrinsics.areEqual(this.buttonStartResId, data.buttonStartResId)) {
        return false;
      }
      if(this.buttonEndResId != data.buttonEndResId) {
        return false;
      }
      if(this.isOverlayVisible != data.isOverlayVisible) {
        return false;
      }
      if(this.startButtonOnClickId != data.startButtonOnClickId) {
        return false;
      }
      return this.endButtonOnClickId == data.endButtonOnClickId;
    }

    @Override
    public int hashCode() {
      // Folds the seven fields with multiplier 31 in declaration order. A null buttonStartResId
      // contributes 0 and the overlay flag contributes 1 or 0, which keeps the hash consistent
      // with equals.
      int i = (this.headerResId * 31 + this.message.hashCode()) * 31;
      Integer num = this.buttonStartResId;
      i = ((i + ((num == null) ? 0 : num.hashCode())) * 31 + this.buttonEndResId) * 31;
      boolean z = this.isOverlayVisible;
      return ((i + (z ? 1 : 0)) * 31 + this.startButtonOnClickId) * 31 + this.endButtonOnClickId;
    }
  }

  public static final class Companion {
    private Companion() {
    }
    public Companion(DefaultConstructorMarker defaultConstructorMarker) {
      this();
    }
  }

  static {
    new Companion(null);
  }

  /**
   * Passes mask 4, so defStyleAttr becomes 0 while attrs is kept as given.
   */
  public BottomInfoView(Context context, AttributeSet attrs) {
    this(context, attrs, 0, 4, null);
    Intrinsics.checkNotNullParameter(context, "context");
  }

  public BottomInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    Intrinsics.checkNotNullParameter(context, "context");
    // Inflates the bound layout and adds it as a child of this view; every later setter goes
    // through the stored binding.
    BottomInfoViewBinding bottomInfoViewBinding = BottomInfoViewBinding.inflate(LayoutInflater.from(context), this, true);
    Intrinsics.checkNotNullExpressionValue(bottomInfoViewBinding, "inflate(LayoutInflater.from(context), this, true)");
    this.binding = bottomInfoViewBinding;
  }

  public final void clearData() {
    // Removes the bound Data, so the layout's expressions see a null bottomInfo.
    this.binding.setBottomInfo(null);
  }

  /**
   * True only when the binding's root is View.VISIBLE (0); INVISIBLE and GONE both give false.
   */
  public final boolean isVisible() {
    return this.binding.getRoot().getVisibility() == 0;
  }

  public final void setData(Data data) {
    Intrinsics.checkNotNullParameter(data, "data");
    this.binding.setBottomInfo(data);
  }

  public final void setViewOnClickListener(ClickListener clickListener) {
    Intrinsics.checkNotNullParameter(clickListener, "viewOnClickListener");
    this.binding.setPresenter(clickListener);
  }

  /**
   * Mask bit 2 replaces attributeSet with null and bit 4 replaces i with 0, matching the mask 4
   * that the two-argument constructor passes.
   */
  public BottomInfoView(Context context, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
    this(
        context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i
    );
  }
}
