/*
 * A TimerTask that, on each run, sends message 1 to the TextSwitchView's handler, so the handling
 * happens on that handler's thread rather than the timer thread.
 */
package app.reader.widget;

import com.dorbelio.seelm.mvvm.view.widget.TextSwitchView;

import java.util.TimerTask;

public final class TextSwitchTask extends TimerTask {
    public final TextSwitchView textSwitchView;

    public TextSwitchTask(TextSwitchView textSwitchView) {
        this.textSwitchView = textSwitchView;
    }

    @Override
    public void run() {
        this.textSwitchView.handler.sendEmptyMessage(1);
    }
}
