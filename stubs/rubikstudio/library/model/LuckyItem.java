// Small working replacement for the lucky-wheel library's segment: its text, icon and colour.
package rubikstudio.library.model;

public class LuckyItem {
    public String text;
    public int icon;
    public int color;
}
