package app.tagview;

/**
 * One chip of a TagView: its text, text colour (lineIndex) and background drawable id (lineCount).
 */
public class TagItem {
    public String text;
    public int lineIndex;
    public int lineCount;

    /**
     * lineIndex and lineCount stay 0 with this constructor.
     */
    public TagItem(String text) {
        this.text = text;
    }

    public TagItem(String text, int lineIndex, int lineCount) {
        this.text = text;
        this.lineIndex = lineIndex;
        this.lineCount = lineCount;
    }
}
