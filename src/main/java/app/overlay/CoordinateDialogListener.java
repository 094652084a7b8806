/*
 * Builds a floating coordinate panel in an overlay window and routes taps on its views to a
 * presenter. ensurePanel inflates the panel once, makes this object the click listener of its
 * image and text views, and adds it to the window through windowManager. onClick then uses the
 * tapped view id to call a BaseOverlayPresenter action, to copy the shown values to the clipboard,
 * or to open an edit dialog prefilled with them. The extended and showHeader flags decide which
 * fields appear, and taps do nothing until controls is set.
 */
package app.overlay;

import databinding.BindingFactory;

import app.billing.ui.BitFlags;
import app.capture.BaseOverlayPresenter;
import app.capture.ReviewPromptClickListener;
import app.capture.listener.WindowController;
import app.capture.listener.WindowHost;
import app.data.DeviceInfo;
import app.ui.binding.AbstractDetailBinding;
import app.ui.binding.InputFieldsBinding;
import app.util.AppUtils;

import app.dialog.DialogInfo;

import app.attributes.FlowUtils;

import android.content.Context;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.Toast;

public final class CoordinateDialogListener implements View.OnClickListener {

    public final WindowHost host;
    public final WindowController windowManager;
    public final DeviceInfo stringProvider;
    /**
     * Shared by both throttle checks in onClick: every tap queries it with argument 2, and taps
     * that open the edit dialog query it again with argument 1.
     */
    public final BitFlags clickGuard = new BitFlags(3, false);
    public BaseOverlayPresenter controls;
    public AbstractDetailBinding panel;
    /**
     * Read only when the panel is inflated, so changing it afterwards does not show or hide the
     * header group.
     */
    public boolean showHeader;
    /**
     * Read at inflation for the panel's visibility and on every copy or edit tap, so it also
     * decides the clipboard text and the dialog layout.
     */
    public boolean extended;

    public CoordinateDialogListener(WindowHost host, WindowController windowManager, DeviceInfo stringProvider) {
        this.host = host;
        this.windowManager = windowManager;
        this.stringProvider = stringProvider;
    }

    /**
     * Returns at once when a panel exists, so the window receives the view only once and flag
     * changes made after the first call do not affect the panel.
     */
    public final void ensurePanel() {
        if (panel != null) {
            return;
        }
        AbstractDetailBinding panel = (AbstractDetailBinding) BindingFactory.inflate(host.getInflater(), 2131493081, null, false);
        this.panel = panel;
        panel.imageBadge.setOnClickListener(this);
        this.panel.imageArrow.setOnClickListener(this);
        this.panel.imageStar.setOnClickListener(this);
        this.panel.imageAvatar.setOnClickListener(this);
        this.panel.imageIcon.setOnClickListener(this);
        this.panel.imageCheck.setOnClickListener(this);
        this.panel.imageExtra.setOnClickListener(this);
        this.panel.statusText.setOnClickListener(this);
        this.panel.countText.setOnClickListener(this);
        this.panel.priceText.setOnClickListener(this);
        this.panel.titleText.setOnClickListener(this);
        // 0 is View.VISIBLE and 8 is View.GONE, so the date, price, subtitle and title views
        // appear only in extended mode, while the group follows showHeader.
        this.panel.dateText.setVisibility(extended ? 0 : 8);
        this.panel.priceText.setVisibility(extended ? 0 : 8);
        this.panel.subtitleText.setVisibility(extended ? 0 : 8);
        this.panel.titleText.setVisibility(extended ? 0 : 8);
        this.panel.group.setVisibility(!showHeader ? 8 : 0);
        // The default window params are reused with the panel placed 100 pixels from the window
        // origin on both axes.
        WindowManager.LayoutParams lp = windowManager.getDefaultParams();
        lp.y = 100;
        lp.x = 100;
        windowManager.addView(this.panel.getRoot(), lp);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // A tap that fails the throttle check, which uses the double-tap timeout, is dropped, and
        // so is any tap that arrives before controls is set.
        if (clickGuard.isThrottled(ViewConfiguration.getDoubleTapTimeout(), 2)) {
            return;
        }
        if (controls == null) {
            return;
        }
        int id = view.getId();
        // Six ids map directly onto presenter calls, and two of them both call dismiss, one with
        // false and one with true.
        if (id == 2131296728) {
            controls.dismiss(false);
            return;
        }
        if (id == 2131296739) {
            controls.dismiss(true);
            return;
        }
        if (id == 2131296741) {
            controls.refresh();
            return;
        }
        if (id == 2131296724) {
            controls.onPause();
            return;
        }
        if (id == 2131296740) {
            controls.onResume();
            return;
        }
        if (id == 2131296742) {
            controls.onAttach();
            return;
        }
        // The copy action reads the panel's text views, so it needs the panel. With status "120"
        // and count "340" the copied text is "120, 340"; in extended mode price and title follow,
        // giving for example "120, 340, 5, 7".
        if (id == 2131296729) {
            if (this.panel == null) {
                return;
            }
            Context context = host.getInflater().getContext();
            String text = String.format("%s, %s", this.panel.statusText.getText(), this.panel.countText.getText());
            if (extended) {
                text = text + String.format(", %s, %s", this.panel.priceText.getText(), this.panel.titleText.getText());
            }
            FlowUtils.copyToClipboard(context, text);
            // The toast is only feedback after the copy, and any exception it throws is swallowed,
            // so the clipboard content stays in place.
            try {
                Toast.makeText(context, text, 0).show();
                return;
            } catch (Exception unused) {
                return;
            }
        }
        // Four ids open the edit dialog. It opens only if a second throttle check with argument 1
        // passes and the panel exists, since the panel's texts prefill the fields.
        if (((id == 2131296735 || id == 2131296737) || id == 2131296733) || id == 2131296731) {
            if (clickGuard.isThrottled(ViewConfiguration.getDoubleTapTimeout(), 1) || this.panel == null) {
                return;
            }
            InputFieldsBinding inflater = (InputFieldsBinding) BindingFactory.inflate(host.getInflater(), 2131492928, null, false);
            inflater.phoneLayout.setHint("X");
            // Input type 2 is InputType.TYPE_CLASS_NUMBER, so each of the four fields asks for a
            // number.
            inflater.phoneInput.setInputType(2);
            inflater.phoneInput.setText(this.panel.statusText.getText());
            inflater.addressLayout.setHint("Y");
            inflater.addressInput.setInputType(2);
            inflater.addressInput.setText(this.panel.countText.getText());
            inflater.emailLayout.setHint(stringProvider.getString(2131951804));
            inflater.emailInput.setInputType(2);
            inflater.emailInput.setText(this.panel.priceText.getText());
            inflater.nameLayout.setHint(stringProvider.getString(2131951742));
            inflater.nameInput.setInputType(2);
            inflater.nameInput.setText(this.panel.titleText.getText());
            // toolbarGroup is shown only in extended mode, matching the price and title views on
            // the panel.
            inflater.toolbarGroup.setVisibility(extended ? 0 : 8);
            Context context2 = host.getInflater().getContext();
            DialogInfo.EventMessageBuilder builder = new DialogInfo.EventMessageBuilder();
            builder.type = -1;
            builder.contentView = inflater.root;
            builder.negativeTextId = 2131952965;
            builder.negativeCallback = new DialogInfo.DefaultCallback();
            builder.positiveTextId = 2131953158;
            // The positive button gets a ReviewPromptClickListener built from this listener, the
            // argument 1 and the dialog binding, which gives it the edited fields; the negative
            // button uses DialogInfo.DefaultCallback.
            builder.positiveListener = new ReviewPromptClickListener(this, 1, inflater);
            AppUtils.createAlertDialog(context2, new DialogInfo(builder), true).show();
        }
    }
}
