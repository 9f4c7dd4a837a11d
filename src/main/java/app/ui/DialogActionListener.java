/*
 * A dialog button listener whose action code, fixed at construction, decides what a click does.
 * Codes 0 and 1 only dismiss the dialog. Codes 2 and 5 store a copied ViewState with a dialog
 * state set to Closed and then send an event. Codes 3, 6 and 9 pass a job object to l3.R0. Codes
 * 7, 8, 10, 11 and 12 each make one call on the settings view model. Codes 4, 13, 14 and any other
 * value do nothing. Only codes 0 and 1 dismiss the dialog, and the which argument is never read.
 */
package app.ui;

import android.content.DialogInterface;

import app.dialogs.DialogFragmentFactory;
import app.settings2.DuckMode;
import app.settings2.HelpAndSettingsWindow;
import app.settings2.ResetSettingsJob;
import app.settings2.SumRemovedMediaSize;
import app.settings2.SumRemovedMediaSizeFlagged;
import app.settings2.UpdateFrameRateTuning;
import app.settings2.ViewState;

import com.google.android.gms.internal.measurement.l3;
import com.pelnodor.luma.domain.entity.project.duplicate.ChangeFrameRateCompletedDialogState;
import com.pelnodor.luma.domain.entity.project.duplicate.ConfirmChangeFrameRateDialogState;

import ui.selector.SelectorData;

public final class DialogActionListener implements DialogInterface.OnClickListener
{
    public final int action;

    public DialogActionListener(final int action)
    {
        this.action = action;
    }

    @Override
    public final void onClick(
            final DialogInterface dialog,
            final int which)
    {
        switch (action)
        {
            case 0:
                dialog.dismiss();
                break;
            case 1:
                dialog.dismiss();
                break;
            case 2:
            {
                // The settings view model is read through DialogFragmentFactory.getViewModel,
                // unlike case 5, which reads the static field directly.
                final var vm = DialogFragmentFactory.getViewModel();

                // Builds a selector over the project's frame-rate tuning options, with the current
                // projectFrameRate as the selected item.
                final SelectorData rate = SelectorData.withSelectedItem(vm.getCurrentValue().projectFrameRateTuning, vm.getCurrentValue().projectFrameRate);

                // Stores a copy of the current state that carries the rebuilt selector and sets
                // the confirm-change-frame-rate dialog state to Closed.
                vm.setViewState(
                        ViewState.copy(vm.getCurrentValue(),
                                false, false, false,
                                null, null, null, 0, null,
                                rate, null, null, null,
                                null, false, false,
                                ConfirmChangeFrameRateDialogState.Closed.INSTANCE,
                                null, null, 0f,
                                0f, 0f, 0f,
                                0f, 0f, 0f,
                                0f, 0f,
                                null, null, null,
                                null, null, null,
                                false, 0, null,
                                null, null, null,
                                false, false, false,
                                null, null, null,
                                null, false, false,
                                null, false, null,
                                false, false, false,
                                null, null, null,
                                null, null, false,
                                null, false, false,
                                false, false, null,
                                false, null, null,
                                false, -66049, -1, 127)
                );
                // The same selector goes out as an UpdateFrameRateTuning event, after the new
                // state has been stored.
                vm.sendEvent(new UpdateFrameRateTuning(rate));
                break;
            }
            case 3:
            {
                final var vm = DialogFragmentFactory.getViewModel();
                // Passes the view model's coroutineScope and viewModelScope with a
                // SumRemovedMediaSizeFlagged built on the view model.
                l3.R0(vm.coroutineScope, vm.viewModelScope(), null, new SumRemovedMediaSizeFlagged(vm, null), 2);
                break;
            }
            case 4:
                break;
            case 5:
            {
                // Reads the static field and does nothing at all when it is null, where every
                // other case calls getViewModel.
                final var vm = DialogFragmentFactory.viewModel;

                if (vm != null)
                {
                    // Stores a copy of the current state with the change-frame-rate-completed
                    // dialog state set to Closed, then sends DuckMode.Default.
                    vm.setViewState(
                            ViewState.copy(vm.getCurrentValue(),
                                    false, false, false,
                                    null, null, null, 0, null,
                                    null, null, null,
                                    null, null, false, false,
                                    null, ChangeFrameRateCompletedDialogState.Closed.INSTANCE,
                                    null, 0f,
                                    0f, 0f, 0f,
                                    0f, 0f, 0f,
                                    0f, 0f,
                                    null, null, null,
                                    null, null, null,
                                    false, 0,
                                    null, null, null,
                                    null, false, false,
                                    false, null, null,
                                    null, null, false,
                                    false, null, false,
                                    null, false, false,
                                    false, null, null,
                                    null, null, null,
                                    false, null, false,
                                    false, false, false,
                                    null, false, null,
                                    null, false, -131073,
                                    -1, 127));
                    vm.sendEvent(DuckMode.Default);
                }
                break;
            }
            case 6:
            {
                final var vm = DialogFragmentFactory.getViewModel();
                // Passes the view model's scopes with a ResetSettingsJob built on the view model.
                l3.R0(vm.coroutineScope, vm.viewModelScope(), null, new ResetSettingsJob(vm, null), 2);
                break;
            }
            case 7:
            {
                final var vm = DialogFragmentFactory.getViewModel();
                vm.clearDialogs();
                break;
            }
            case 8:
                DialogFragmentFactory.getViewModel().setSyncing(false);
                break;
            case 9:
            {
                final var vm = DialogFragmentFactory.getViewModel();
                // Same call shape as case 3, but with SumRemovedMediaSize instead of the flagged
                // variant.
                l3.R0(vm.coroutineScope, vm.viewModelScope(), null, new SumRemovedMediaSize(vm, null), 2);
                break;
            }
            case 10:
                DialogFragmentFactory.getViewModel().clearState();
                break;
            case 11:
                DialogFragmentFactory.getViewModel().clearError();
                break;
            case 12:
                // applyPreset is called with false and null.
                DialogFragmentFactory.getViewModel().applyPreset(false, null);
                break;
            case 13:
                break;
            case 14:
                break;
            default:
                break;
        }
    }
}
