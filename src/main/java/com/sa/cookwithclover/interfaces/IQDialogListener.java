/*
 * Callbacks that a dialog reports through, each tagged with a dialog id so one listener can serve
 * several dialogs; close and cancel carry a refresh flag, while ok, selection and reset carry an
 * untyped extra value.
 */
package com.sa.cookwithclover.interfaces;

public interface IQDialogListener {

    public abstract void onIQDialogClose(int dialogId, boolean isRefreshData);

    public abstract void onIQDialogOk(int dialogId, Object extra);
    public abstract void onIQDialogCancel(int dialogId, boolean isRefreshData);

    public abstract void onIQDialogSelection(int dialogId, Object extra);

    public abstract void onIQDialogReset(int dialogId, Object extra);
}
