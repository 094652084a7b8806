/*
 * Abstract binding base that stores an IconView, an AppCompatImageView and a CapturePresenter item
 * for ImageViewBinding to bind.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.loader.CapturePresenter;
import com.obrimex.mobile.customview.IconView;

import androidx.databinding.DataBindingComponent;
public abstract class AvatarBinding extends ViewDataBinding {
	/**
	 * No abstract setItem is declared here, so ImageViewBinding assigns this field directly inside
	 * setVariable.
	 */
	public CapturePresenter item;
	public final IconView iconView;
	public final AppCompatImageView imageView;

	public AvatarBinding(DataBindingComponent component, View view, IconView iconView, AppCompatImageView imageView) {
		super(1, view, component);
		this.iconView = iconView;
		this.imageView = imageView;
	}
}
