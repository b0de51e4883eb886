package com.client.core.mvvm.contract;

import app.net.api.DoneCallback;

/**
 * The log-out action: onDone sends the log-out.
 */
public interface LogoutActions extends DoneCallback {
}
