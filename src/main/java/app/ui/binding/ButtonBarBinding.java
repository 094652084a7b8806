/*
 * Abstract binding for a bar of five MaterialButtons and a ControlView, with a
 * MessageListPresenter handler that subclasses bind through setItem.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.View;

import com.google.android.material.button.MaterialButton;

import app.ui.MessageListPresenter;
import com.obrimex.mobile.customview.ControlView;

public abstract class ButtonBarBinding extends ViewDataBinding {
	public final MaterialButton firstButton;
	public final MaterialButton secondButton;
	public final MaterialButton thirdButton;
	public final ControlView listView;
	public final MaterialButton fourthButton;
	public final MaterialButton fifthButton;

	public MessageListPresenter itemHandler;

	public abstract void setItem(MessageListPresenter presenter);

	/**
	 * Views are stored in parameter order, where the ControlView comes between the third and
	 * fourth buttons, so callers must pass it fourth.
	 */
	public ButtonBarBinding(DataBindingComponent bindingComponent, View root, MaterialButton first, MaterialButton second, MaterialButton third, ControlView list, MaterialButton fourth, MaterialButton fifth) {
		super(1, root, bindingComponent);

		firstButton = first;
		secondButton = second;
		thirdButton = third;
		listView = list;
		fourthButton = fourth;
		fifthButton = fifth;
	}
}
