/*
 * Binds a backup-entry view model to a name text, a date text, and copy, open, share and retry
 * buttons. K and bindViewModel record changes as bits, and t applies each group of views only when
 * its bits are pending. The groups are: visibility, driven by whether the entry has a name; the
 * date, formatted in the default locale's short style and the default time zone; the name text;
 * and four click listeners. Each click posts a new CaptureEvent to one of the view model's
 * MutableLiveData fields, where that event's observers receive it.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;

import java.text.DateFormat;
import java.util.Date;
import java.util.TimeZone;

import app.binding.TextViewBindings;
import backup.ItemViewModel;
import app.data.model.BackupEntry;
import app.util2.Utils2;
import app.event.CaptureEvent;

/**
 * Binds a ItemViewModel to a name, a date and four buttons. Bits: 1 means the view model was
 * replaced or sent field 0, 2 means field 176 (name), 4 means field 98 (visibility), 8 means field
 * 79 (date), 16 means a full rebind.
 */
public final class DetailBinding3 extends ButtonBarBinding3 {
   /**
    * Read and cleared in one step under the lock in t, so bits set during a pass survive to the
    * next one.
    */
   public long dirtyFlags;
   /**
    * Created on first need and reused; t only replaces the view model they hold.
    */
   public RetryClickListener retryListener;
   public ShareClickListener shareListener;
   public CopyClickListener copyListener;
   public OpenClickListener openListener;

   public DetailBinding3(DataBindingComponent component, View root, MaterialButton copyButton, AppCompatTextView dateText, MaterialButton openButton, MaterialButton shareButton, AppCompatTextView nameText, MaterialButton retryButton) {
      super((DataBindingComponent) component, root, copyButton, dateText, openButton, shareButton, nameText, retryButton);
   }

   @Override
   public final void D() {
      synchronized(this) {
         this.dirtyFlags = 16L;
      }

      this.M();
   }

   @Override
   public final boolean K(int localFieldId, int fieldId, Object object) {
      if(localFieldId != 0) {
         return false;
      }

      if(fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 1L;
         }
      } else if(fieldId == 176) {
         synchronized(this) {
            this.dirtyFlags |= 2L;
         }
      } else if(fieldId == 98) {
         synchronized(this) {
            this.dirtyFlags |= 4L;
         }
      } else {
         if(fieldId != 79) {
            return false;
         }

         synchronized(this) {
            this.dirtyFlags |= 8L;
         }
      }

      return true;
   }

   @Override
   public final boolean T(int variableId, Object value) {
      if(342 == variableId) {
         this.bindViewModel((ItemViewModel)value);
         return true;
      } else {
         return false;
      }
   }

   @Override
   public final void bindViewModel(ItemViewModel viewModel) {
      this.W(0, viewModel);
      this.viewModel = viewModel;
      synchronized(this) {
         this.dirtyFlags |= 1L;
      }

      this.s(342);
      this.M();
   }

   @Override
   public final void t() {
      long flags;
      synchronized(this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      ItemViewModel viewModel = this.viewModel;
      int visibility = 0;
      String name = null;
      int copyVisibility;
      String date;
      ShareClickListener share;
      CopyClickListener copy;
      OpenClickListener open;
      RetryClickListener retry;
      if((0x1fL & flags) != 0L) {
         // Visibility depends on bits 1, 4 and 16.
         long entryChanged = flags & 0x15L;
         if(entryChanged != 0L) {
            int empty;
            // A null view model counts as named here: with empty at 0, the copy button gets 8
            // (GONE) and the other views get 0 (VISIBLE).
            if(viewModel != null) {
               BackupEntry entry = viewModel.entry;
               if(entry == null || Utils2.isEmpty(entry.getName())) {
                  empty = 1;
               } else {
                  empty = 0;
               }
            } else {
               empty = 0;
            }

            if(entryChanged != 0L) {
               flags |= empty != 0 ? 320L : 160L;
            }

            // Without a named entry only the copy button is shown
            int shown = empty != 0 ? 4 : 0;
            // Example: a named entry gives empty 0, so copyVisibility becomes 8 (GONE) and the
            // others 0 (VISIBLE). An unnamed or missing entry gives the copy button 0 and the
            // others 4 (INVISIBLE), so they keep their space in the layout.
            if(empty == 0) {
               visibility = 8;
            }

            copyVisibility = visibility;
            visibility = shown;
         } else {
            copyVisibility = 0;
         }

         BackupEntry dated;
         Date created;
         // Each link, from view model to entry to date, is checked, so any null yields a null date
         // text; style 3 is DateFormat.SHORT for both date and time.
         if((flags & 0x19L) != 0L && viewModel != null && (dated = viewModel.entry) != null && (created = dated.getDate()) != null) {
            DateFormat format = DateFormat.getDateTimeInstance(3, 3);
            format.setTimeZone(TimeZone.getDefault());
            date = format.format(created);
         } else {
            date = null;
         }

         // Listeners follow only bits 1 and 16; with no view model all four stay null and the
         // buttons lose their click handlers.
         if((flags & 0x11L) != 0L && viewModel != null) {
            share = this.shareListener;
            if(share == null) {
               share = new ShareClickListener();
               this.shareListener = share;
            }

            share.item = viewModel;
            copy = this.copyListener;
            if(copy == null) {
               copy = new CopyClickListener();
               this.copyListener = copy;
            }

            copy.item = viewModel;
            open = this.openListener;
            if(open == null) {
               open = new OpenClickListener();
               this.openListener = open;
            }

            open.item = viewModel;
            retry = this.retryListener;
            if(retry == null) {
               retry = new RetryClickListener();
               this.retryListener = retry;
            }

            retry.item = viewModel;
         } else {
            share = null;
            copy = null;
            open = null;
            retry = null;
         }

         // Bits 1, 2 and 16 refresh the name; a missing entry leaves it null.
         if((flags & 0x13L) != 0L && viewModel != null) {
            BackupEntry named = viewModel.entry;
            if(named != null) {
               name = named.getName();
            }
         }
      } else {
         date = null;
         share = null;
         copy = null;
         open = null;
         retry = null;
         name = null;
         visibility = 0;
         copyVisibility = 0;
      }

      if((0x11L & flags) != 0L) {
         this.copyButton.setOnClickListener(copy);
         this.openButton.setOnClickListener(open);
         this.shareButton.setOnClickListener(share);
         this.retryButton.setOnClickListener(retry);
      }

      // The copy button has its own visibility; the date, the name and the other three buttons
      // always share one value.
      if((0x15L & flags) != 0L) {
         this.copyButton.setVisibility(copyVisibility);
         this.dateText.setVisibility(visibility);
         this.openButton.setVisibility(visibility);
         this.shareButton.setVisibility(visibility);
         this.nameText.setVisibility(visibility);
         this.retryButton.setVisibility(visibility);
      }

      if((0x19L & flags) != 0L) {
         TextViewBindings.setTextIfChanged(this.dateText, date);
      }

      if((flags & 0x13L) != 0L) {
         TextViewBindings.setTextIfChanged(this.nameText, name);
      }
   }

   @Override
   public final boolean C() {
      synchronized(this) {
         if(this.dirtyFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   /**
    * Posts viewModel.target to selectEvent, wrapped in a new CaptureEvent, with no check on the
    * entry.
    */
   public static final class CopyClickListener implements View.OnClickListener {
      public ItemViewModel item;

      @Override
      public final void onClick(View view) {
         ItemViewModel viewModel = this.item;
         MutableLiveData target = viewModel.selectEvent;
         CaptureEvent event = new CaptureEvent<>();
         event.content = viewModel.target;
         target.setValue(event);
      }
   }

   /**
    * Posts the entry id to openEvent only when the entry exists, its id is positive and its name
    * is non-empty; an entry with id 0, for example, is ignored.
    */
   public static final class OpenClickListener implements View.OnClickListener {
      public ItemViewModel item;

      @Override
      public final void onClick(View view) {
         ItemViewModel viewModel = this.item;
         BackupEntry entry = viewModel.entry;
         if(entry != null && entry.getId() > 0 && !Utils2.isEmpty(viewModel.entry.getName())) {
            MutableLiveData target = viewModel.openEvent;
            CaptureEvent event = new CaptureEvent<>();
            event.content = viewModel.entry.getId();
            target.setValue(event);
         }

      }
   }

   /**
    * Posts viewModel.target to selectEvent in a new CaptureEvent, the same event and content the
    * copy listener sends.
    */
   public static final class RetryClickListener implements View.OnClickListener {
      public ItemViewModel item;

      @Override
      public final void onClick(View view) {
         ItemViewModel viewModel = this.item;
         MutableLiveData target = viewModel.selectEvent;
         CaptureEvent event = new CaptureEvent<>();
         event.content = viewModel.target;
         target.setValue(event);
      }
   }

   /**
    * Needs only a non-null entry; unlike the open listener, it posts the id to shareEvent whatever
    * the id's value or the entry's name.
    */
   public static final class ShareClickListener implements View.OnClickListener {
      public ItemViewModel item;

      @Override
      public final void onClick(View view) {
         ItemViewModel viewModel = this.item;
         if(viewModel.entry != null) {
            MutableLiveData target = viewModel.shareEvent;
            CaptureEvent event = new CaptureEvent<>();
            event.content = viewModel.entry.getId();
            target.setValue(event);
         }

      }
   }
}
