/*
 * Abstract base shared by several layouts. Each of its four constructors takes one layout's views
 * and stores them in the common fields label, leftContainer, rightContainer, actionButton and
 * extraView, which are loosely typed so that every layout fits. The second and fourth constructors
 * also store the same views under alias fields named for their layouts, while presenter,
 * selectedItem and item hold models for a subclass to bind.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import com.obrimex.mobile.customview.ChipSelectorView;
import com.obrimex.mobile.customview.CustomSpinner;

public abstract class ContentBinding extends ViewDataBinding {
	public final Object leftContainer;
	public final Object rightContainer;
	public final TextView label;
	public final View actionButton;

	public Object extraView;
	public Observable includedLayout;
	/** The view model of the layouts whose bindings name it presenter. */
	public Object presenter;
	/** The row model of the layouts whose bindings name it selectedItem. */
	public Object selectedItem;
	/** The second constructor's views under the names the checkable input uses. */
	public Object checkbox;
	public Object contentView;
	public Object inputLayout;
	/** The fourth constructor's views under the names the chip card uses, and its row model. */
	public Object detailText;
	public Object titleText;
	public Object primaryCountText;
	public Object markIcon;
	public Object secondaryCountText;
	public Object item;

	/**
	 * The ViewGroup left and the plain View right become the two containers, and the ViewGroup
	 * passed as action becomes actionButton.
	 */
	public ContentBinding(DataBindingComponent bindingComponent, View root, ViewGroup left, View right, AppCompatTextView labelView, ViewGroup action, View extra) {
		super(1, root, bindingComponent);

		leftContainer = left;
		rightContainer = right;
		label = labelView;
		actionButton = action;
		extraView = extra;
	}

	/**
	 * Passes 3 to the parent where the others pass 1. The checkbox doubles as label and checkbox,
	 * the chip selector as actionButton and contentView, and the text layout as extraView and
	 * inputLayout.
	 */
	public ContentBinding(DataBindingComponent bindingComponent, View root, AppCompatCheckBox box, TextValueBinding left, TextValueBinding right, ChipSelectorView chips, TextInputLayout layout) {
		super(3, root, bindingComponent);

		label = box;
		leftContainer = left;
		rightContainer = right;
		actionButton = chips;
		extraView = layout;
		checkbox = box;
		contentView = chips;
		inputLayout = layout;
	}

	/**
	 * Leaves extraView and every alias field null; only the four shared fields are set.
	 */
	public ContentBinding(DataBindingComponent bindingComponent, View root, AppCompatTextView labelView, AppCompatTextView left, CustomSpinner right, MaterialButton button) {
		super(1, root, bindingComponent);

		label = labelView;
		leftContainer = left;
		rightContainer = right;
		actionButton = button;
	}

	/**
	 * Each view lands in one shared field and one alias: label is also detailText, left titleText,
	 * right primaryCountText, image markIcon and action secondaryCountText.
	 */
	public ContentBinding(DataBindingComponent bindingComponent, View root, AppCompatTextView labelView, AppCompatTextView left, AppCompatTextView right, AppCompatImageView image, AppCompatTextView action) {
		super(1, root, bindingComponent);

		label = labelView;
		leftContainer = left;
		rightContainer = right;
		extraView = image;
		actionButton = action;
		detailText = labelView;
		titleText = left;
		primaryCountText = right;
		markIcon = image;
		secondaryCountText = action;
	}
}
