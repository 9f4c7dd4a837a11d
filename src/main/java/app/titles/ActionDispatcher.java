/*
 * Callback that the title settings fragment calls with two arguments and that picks one action by
 * the id fixed at construction. Action 1 takes a name and a Boolean and writes a name-edit state
 * through setBackgroundStyle. Every other id takes a numeric id and a name and goes through
 * dispatchAction. There, 0 updates an opened rename state, 2 pushes a closed state into the rename
 * preset window, 3 starts an export chosen by the current assets tab, and any other id starts
 * ApplySelectionCoroutine. Nothing is returned but Unit.
 */
package app.titles;

import kotlin.Unit;

import com.google.android.gms.internal.measurement.l3;
import kotlin.jvm.internal.Intrinsics;

import app.exportimport.ExportTitlePresetFlow;
import app.exportimport.ExportTitleStylePresetFlow;
import app.exportimport.ExportViewModel;
import app.presets2.RenamePresetWindow;
import app.title.ApplySelectionCoroutine;
import app.title.TitleEditorViewModel;
import app.title.ViewState;

import kotlinx.coroutines.CoroutineDispatcher;

import app.videofilter2.ClosedFilterItemState;
import app.videofilter2.OpenedFilterItemState;
import app.videofilter2.OpenedNameEditState;
import app.videofilter2.RenameUserPresetState;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import kotlin.reflect.KProperty;

public final class ActionDispatcher extends Lambda implements Function2 {

	/**
	 * Chosen once in the constructor. It picks the branch in both invoke and dispatchAction.
	 */
	public final int actionId;
	public final TitleSettingsFragment host;

	public ActionDispatcher(TitleSettingsFragment host, int i) {
		super(2);
		this.actionId = i;
		this.host = host;
	}

	public final void dispatchAction(int id, String name) {
		int index = actionId;
		TitleSettingsFragment host = this.host;
		switch (index){
			case 0: {
				Intrinsics.checkNotNullParameter(name, "name");
				// Reads the rename state from the view model's current ViewState. Only an
				// OpenedFilterItemState is updated, with the new id and name; any other state
				// leaves the call with no effect.
				RenameUserPresetState renameUserState = ((ViewState)((TitleEditorViewModel)
					host.getViewModel()).getCurrentValue()).renameUserPresetState;
				if (renameUserState instanceof OpenedFilterItemState) {
					((TitleEditorViewModel)host.getViewModel()).setStrokeStyle(OpenedFilterItemState.copy$default((OpenedFilterItemState)renameUserState, id, name, false, 10));
				}
				return;
			}
			case 2: {
				Intrinsics.checkNotNullParameter(name, "userFilterName");
				// The window gets a closed state that carries the id and the user filter name.
				ClosedFilterItemState state = new ClosedFilterItemState(id, name);
				KProperty property = TitleSettingsFragment.windowProperties[2];
				host.getRenamePresetWindow().applyState(state);
				return;
			}
			case 3: {
				Intrinsics.checkNotNullParameter(name, "name");
				ViewState state = ((ViewState)((TitleEditorViewModel)host.getViewModel()).getCurrentValue());
				// The tab decides which export flow object is built. A tab other than TitleStyle
				// or TitlePreset does nothing.
				switch (state.titleAssetsTab){
					case TitleStyle:
						ExportViewModel exportViewModelStyle = host.getTitleViewModel();
						// The context comes from the export view model and is passed with its
						// coroutineScope and the style flow to l3.R0.
						kotlin.coroutines.CoroutineContext scopeStyle = exportViewModelStyle.launchContext();
						ExportTitleStylePresetFlow styleCall = new ExportTitleStylePresetFlow(exportViewModelStyle, id, name, null);
						l3.R0(exportViewModelStyle.coroutineScope, scopeStyle, null, styleCall, 2);
						break;
					case TitlePreset:
						ExportViewModel exportViewModelPreset = host.getTitleViewModel();
						kotlin.coroutines.CoroutineContext scopePreset = exportViewModelPreset.launchContext();
						ExportTitlePresetFlow presetCall = new ExportTitlePresetFlow(exportViewModelPreset, id, name, null);
						l3.R0(exportViewModelPreset.coroutineScope, scopePreset, null, presetCall, 2);
						break;
				}
				return;
			}
			// Covers every id other than 0, 2 and 3, including 1 when dispatchAction is called
			// directly rather than through invoke.
			default: {
				Intrinsics.checkNotNullParameter(name, "userFilterName");
				TitleEditorViewModel viewModel = (TitleEditorViewModel)host.getViewModel();
				// The dispatcher is read from the view model's lazily held value and passed to
				// l3.R0 with the view model's scope.
				CoroutineDispatcher scope = (CoroutineDispatcher)viewModel.dispatcher.getValue();
				ApplySelectionCoroutine call = new ApplySelectionCoroutine(viewModel, id, name, null);
				l3.R0(viewModel.coroutineScope, scope, null, call, 2);
				return;
			}
		}
	}
	
	@Override
	public final Object invoke(Object first, Object second) {
		Unit result = Unit.INSTANCE;
		switch (actionId) {
			case 0:
			case 2:
			case 3:
			default:
				// First must be a Number and second a String, or the casts throw
				// ClassCastException.
				dispatchAction(((Number)first).intValue(), (String)second);
				break;
			case 1:
				// Action 1 takes its arguments in the other shape, name first and Boolean second.
				// A null Boolean throws when it is unboxed.
				String presetName = (String)first;
				boolean checked = (Boolean)second;
				Intrinsics.checkNotNullParameter(presetName, "name");
				((TitleEditorViewModel)host.getViewModel()).setBackgroundStyle(new OpenedNameEditState(presetName, 0, checked));
				break;
        }
		return result;
	}
	
}
