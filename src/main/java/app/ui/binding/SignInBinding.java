/*
 * Abstract binding for a sign-in layout that holds a Google Play services SignInButton, three text
 * views, four AmountInputView views and a CounterView. Subclasses bind its HomeViewModel handler
 * through setPresenter. The constructor only stores each view in the field matching its parameter
 * position, so callers must keep that order.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.common.SignInButton;

import app.viewmodel3.HomeViewModel;
import com.obrimex.mobile.customview.AmountInputView;
import com.obrimex.mobile.customview.CounterView;

public abstract class SignInBinding extends ViewDataBinding {
	public final AmountInputView headerView;

	public final SignInButton signInButton;
	public final AppCompatTextView titleText;
	public final AmountInputView iconView;
	public final CounterView recyclerView;
	public final AppCompatTextView subtitleText;
	public final AppCompatTextView footerText;

	public final AmountInputView spacerView;

	public HomeViewModel signInHandler;

	public abstract void setPresenter(HomeViewModel presenter);

	public SignInBinding(DataBindingComponent bindingComponent, View root, AmountInputView header, SignInButton button, AppCompatTextView title, AmountInputView icon, CounterView counter, AppCompatTextView subtitle, AppCompatTextView footer, AmountInputView spacer) {
		super(1, root, bindingComponent);

		headerView = header;
		signInButton = button;
		titleText = title;
		iconView = icon;
		recyclerView = counter;
		subtitleText = subtitle;
		footerText = footer;
		spacerView = spacer;
	}
}
