package gr.brivetia.checkoutfeature.adapters;

import java.util.List;

/**
 * One card of the cart stats panel: a main category's total line and its subcategory lines.
 */
public class OrderStatsItem {
    private final StatsLine mainLine;
    private final List<StatsLine> subLines;

    public OrderStatsItem(StatsLine mainLine, List<StatsLine> subLines) {
        this.mainLine = mainLine;
        this.subLines = subLines;
    }

    public StatsLine getMainLine() {
        return mainLine;
    }

    public List<StatsLine> getSubLines() {
        return subLines;
    }

    /**
     * A category name with its summed portion text; main is true for a main category's total.
     */
    public static class StatsLine {
        private final String name;
        private final String portion;
        private final boolean main;

        public StatsLine(String name, String portion, boolean main) {
            this.name = name;
            this.portion = portion;
            this.main = main;
        }

        public String getName() {
            return name;
        }

        public String getPortion() {
            return portion;
        }

        public boolean isMain() {
            return main;
        }
    }
}
