package ui.material.radio;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import app.ui.ViewUtils;

import com.appsflyer.R;

import datacenter.CornerTagComposables;

/**
 * A radio button that can be tinted with colors from the current Material theme.
 *
 * <p>Theme colors are enabled with the {@code useMaterialThemeColors} custom attribute or via
 * {@link #setUseMaterialThemeColors(boolean)}. When enabled through the attribute, they are only
 * applied on attach if no button tint list has been set.
 */
public final class MaterialThemeRadioButton extends AppCompatRadioButton {

  /**
   * A ColorStateList uses the first row that matches, so the most specific states come first. Row
   * i pairs with tempColors[i] in getMaterialThemeColorsTintList.
   */
  public static final int[][] enabledStates =
      new int[][] {
          new int[] {android.R.attr.state_enabled, android.R.attr.state_checked},
          new int[] {android.R.attr.state_enabled, -android.R.attr.state_checked},
          new int[] {-android.R.attr.state_enabled, android.R.attr.state_checked},
          new int[] {-android.R.attr.state_enabled, -android.R.attr.state_checked}
      };

  public ColorStateList defaultTintList;

  public boolean useMaterialThemeColors;

  public MaterialThemeRadioButton(Context context, AttributeSet attrs) {
    super(CornerTagComposables.wrapThemeOverlay(context, attrs, R.attr.radioButtonStyle, com.dorravex.kaiia.R.style.Widget_MaterialComponents_CompoundButton_RadioButton), attrs);
    // Re-read from getContext() so attributes resolve against the theme-wrapped context passed to
    // super, not the one passed in.
    context = getContext();

    TypedArray a =
        ViewUtils.obtainStyledAttributesChecked(
            context,
            attrs,
            styleables.Styleables.MATERIAL_RADIO_BUTTON,
            R.attr.radioButtonStyle,
            com.dorravex.kaiia.R.style.Widget_MaterialComponents_CompoundButton_RadioButton);
    // When index 0 is present it sets the button tint. onAttachedToWindow then sees a non-null
    // tint and leaves it in place.
    if (a.hasValue(0)) {
      compat.ButtonTintCompat.setButtonTintList(this, app.product.ui.AppUtils.readColorStateList(context, a, 0));
    }
    // Defaults to false when the attribute is absent.
    useMaterialThemeColors = a.getBoolean(1, false);
    // Recycled after the last read; the TypedArray must not be read after this.
    a.recycle();
  }

  /**
   * Get the theme colors tint list or create it if it does not exist.
   *
   * @see #setUseMaterialThemeColors(boolean)
   */
  private ColorStateList getMaterialThemeColorsTintList() {
    // Built on first use and cached, so the theme colors are resolved only once per view.
    if (defaultTintList == null) {
      int colorControlActivated = productcell.ProductCellComposables.resolveColor(R.attr.colorControlActivated, this);
      int colorOnSurface = productcell.ProductCellComposables.resolveColor(com.dorravex.kaiia.R.attr.colorOnSurface, this);
      int colorSurface = productcell.ProductCellComposables.resolveColor(com.dorravex.kaiia.R.attr.colorSurface, this);

      int[] tempColors = new int[enabledStates.length];
      // Enabled and checked uses colorControlActivated at weight 1f over colorSurface. Enabled and
      // unchecked uses colorOnSurface at 0.54.
      tempColors[0] = productcell.ProductCellComposables.layerColors(1f, colorSurface, colorControlActivated);
      tempColors[1] = productcell.ProductCellComposables.layerColors(0.54f, colorSurface, colorOnSurface);
      // Both disabled rows use 0.38 with the same colors, so checked and unchecked look alike when
      // disabled.
      tempColors[2] = productcell.ProductCellComposables.layerColors(0.38f, colorSurface, colorOnSurface);
      tempColors[3] = productcell.ProductCellComposables.layerColors(0.38f, colorSurface, colorOnSurface);

      defaultTintList = new ColorStateList(enabledStates, tempColors);
    }
    return defaultTintList;
  }

  @Override
  public final void onAttachedToWindow() {
    super.onAttachedToWindow();

    // Theme colors are applied only when no tint is set, so an explicit tint from XML or code
    // wins.
    if (useMaterialThemeColors && compat.ButtonTintCompat.getButtonTintList(this) == null) {
      setUseMaterialThemeColors(true);
    }
  }

  /**
   * Sets whether this button is tinted with colors from the current theme; when disabled the
   * button tint list is cleared.
   *
   * @see #getMaterialThemeColorsTintList()
   */
  public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
    this.useMaterialThemeColors = useMaterialThemeColors;
    if (useMaterialThemeColors) {
      compat.ButtonTintCompat.setButtonTintList(this, getMaterialThemeColorsTintList());
    } else {
      // Clears any tint, including one that came from XML.
      compat.ButtonTintCompat.setButtonTintList(this, null);
    }
  }
}
