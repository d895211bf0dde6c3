/*
 * Holds fixed integer arrays of attribute ids, one array per widget kind, each listed in ascending
 * order.
 */
package app.di;

public final class StyleableIds {

  /**
   * final fixes only the array reference, so every reader shares the same elements.
   */
  public static final int[] CARD_ATTRS = new int[] {
    2130968881,
    2130969015,
    2130969027,
    2130969078,
    2130969360,
    2130969477,
    2130969478,
    2130969479,
    2130969480
  };

  public static final int[] BUTTON_ATTRS = new int[] {
    2130968676,
    2130968679,
    2130968857,
    2130968981
  };

  public static final int[] CHIP_ATTRS = new int[] {
    2130968674,
    2130969274
  };

  public static final int[] DIVIDER_ATTRS = new int[] {
    2130969076,
    2130969277
  };

  public static final int[] ICON_ATTRS = new int[] {
    2130969040
  };

  public static final int[] TOOLBAR_ATTRS = new int[] {
    2130969081,
    2130969194,
    2130969195,
    2130969284,
    2130969285,
    2130969286,
    2130969287,
    2130969453,
    2130969454,
    2130969482
  };
}
