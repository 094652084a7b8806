/*
 * Declares, as an abstract binding base, the view references of a filter form together with three
 * nested bindings for included layouts and a FilterItem item. The constructor only stores the
 * references it is given. Any binding logic, and the body of setItem, must come from a subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;
import com.obrimex.mobile.customview.AmountInputView;
import com.obrimex.mobile.customview.SliderView;

import app.filter.FilterItem;

import androidx.databinding.DataBindingComponent;
public abstract class FilterFormBinding2 extends ViewDataBinding {
	/**
	 * headerBinding and statusBinding are both TitleItemBinding, and infoBinding is an
	 * InfoBinding. Each is the binding object of an included layout, not a view.
	 */
	public final TitleItemBinding headerBinding;
	public final AppCompatTextView titleView;
	public final FlexboxLayout tagsLayout;
	public final MaterialButton applyButton;
	public final RadioGroup sortGroup;
	public final AppCompatCheckBox filterCheck;
	public final AppCompatTextView countView;
	public final TitleItemBinding statusBinding;
	/**
	 * This is the only non-final field, and the constructor leaves it null. Because setItem is
	 * abstract here, what assigning it does depends on the subclass.
	 */
	public FilterItem item;
	public final AmountInputView rangeView;
	public final MaterialButton cancelButton;
	public final AppCompatTextView priceView;
	public final MaterialButton minButton;
	public final MaterialButton maxButton;
	public final AppCompatTextView footerView;
	public final InfoBinding infoBinding;
	public final AmountInputView leftView;
	public final AmountInputView rightView;
	public final MaterialButton resetButton;
	public final SliderView sliderView;
	public final AppCompatTextView startLabel;
	public final AppCompatTextView endLabel;
	public final AmountInputView middleView;
	public final AppCompatCheckBox agreeCheck;
	public final AmountInputView extraView;

	/**
	 * The parameter order differs from the field order: headerBinding is the last argument even
	 * though it is declared first, so callers must follow this parameter list. No argument is
	 * checked for null.
	 */
	public FilterFormBinding2(DataBindingComponent component, View view, AppCompatTextView titleView, FlexboxLayout tagsLayout, MaterialButton applyButton, RadioGroup sortGroup, AppCompatCheckBox filterCheck, AppCompatTextView countView, TitleItemBinding statusBinding, AmountInputView rangeView, MaterialButton cancelButton, AppCompatTextView priceView, MaterialButton minButton, MaterialButton maxButton, AppCompatTextView footerView, InfoBinding infoBinding, AmountInputView leftView, AmountInputView rightView, MaterialButton resetButton, SliderView sliderView, AppCompatTextView startLabel, AppCompatTextView endLabel, AmountInputView middleView, AppCompatCheckBox agreeCheck, AmountInputView extraView, TitleItemBinding headerBinding) {
		super(7, view, component);
		this.titleView = titleView;
		this.tagsLayout = tagsLayout;
		this.applyButton = applyButton;
		this.sortGroup = sortGroup;
		this.filterCheck = filterCheck;
		this.countView = countView;
		this.statusBinding = statusBinding;
		this.rangeView = rangeView;
		this.cancelButton = cancelButton;
		this.priceView = priceView;
		this.minButton = minButton;
		this.maxButton = maxButton;
		this.footerView = footerView;
		this.infoBinding = infoBinding;
		this.leftView = leftView;
		this.rightView = rightView;
		this.resetButton = resetButton;
		this.sliderView = sliderView;
		this.startLabel = startLabel;
		this.endLabel = endLabel;
		this.middleView = middleView;
		this.agreeCheck = agreeCheck;
		this.extraView = extraView;
		this.headerBinding = headerBinding;
	}

	public abstract void setItem(FilterItem item);
}
