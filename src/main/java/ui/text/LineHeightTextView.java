/*
 * Makes a text view take its line height from a text appearance style, when the theme allows it,
 * right after the usual appearance is applied.
 */
package ui.text;

import android.content.Context;
import android.content.res.Resources.Theme;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.google.android.material.resources.MaterialAttributes;

import com.google.android.material.R;

import androidx.appcompat.widget.AppCompatTextView;

public final class LineHeightTextView extends AppCompatTextView {
   public LineHeightTextView(Context context, AttributeSet set, int defStyleAttr) {
      super(context, set, defStyleAttr);
   }

   /**
    * Tries each attribute in order until one yields a size of at least 0, and returns -1 if none
    * does. An attribute that points to a theme attribute is resolved through the current theme;
    * otherwise the dimension is read directly. For example, with android:lineHeight unset (-1) and
    * lineHeight at 24px, the second try returns 24.
    */
   public static int resolveDimensionPixelSize(Context context, TypedArray attrs, int... attributeResourceIds) {
      int value = -1;

      for(int i = 0; i < attributeResourceIds.length && value < 0; ++i) {
         int resourceId = attributeResourceIds[i];
         TypedValue tv = new TypedValue();
         // type 2: the value is a theme attribute reference, resolve it through the theme
         if(attrs.getValue(resourceId, tv) && tv.type == 2) {
            Theme theme = context.getTheme();
            TypedArray resolvedAttrs = theme.obtainStyledAttributes(new int[]{tv.data});
            value = resolvedAttrs.getDimensionPixelSize(0, -1);
            resolvedAttrs.recycle();
         } else {
            value = attrs.getDimensionPixelSize(resourceId, -1);
         }
      }

      return value;
   }

   @Override
   public final void setTextAppearance(Context context, int resId) {
      super.setTextAppearance(context, resId);
      // The flag defaults to true when the theme does not define it.
      if(MaterialAttributes.resolveBoolean(context, R.attr.textAppearanceLineHeightEnabled, true)) {
         Theme theme = context.getTheme();
         int[] attrs = R.styleable.MaterialTextAppearance;
         TypedArray ta = theme.obtainStyledAttributes(resId, attrs);
         // android:lineHeight is tried before lineHeight; a result of -1 leaves the current line
         // height unchanged.
         int lineHeight = resolveDimensionPixelSize(this.getContext(), ta, R.styleable.MaterialTextAppearance_android_lineHeight, R.styleable.MaterialTextAppearance_lineHeight);
         ta.recycle();
         if(lineHeight >= 0) {
            this.setLineHeight(lineHeight);
         }
      }

   }
}
