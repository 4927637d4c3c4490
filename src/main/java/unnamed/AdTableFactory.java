/*
 * Copies the rows, columns, depth and tags of each strategy table into a new Catalog.Table and
 * keeps their order. The tables go into one new section. A strategy with no tables gives a section
 * with an empty list.
 */
package unnamed;

import com.cyridor.yun.component.beans.pb.AdAutoStrategyProto;

import java.util.ArrayList;

/** Turns an ad auto-strategy file into a Catalog section with its tables. */
public final class AdTableFactory {

    public static Catalog.Section create(AdAutoStrategyProto.AdAutoStrategy strategy) {
        ArrayList<Catalog.Table> tables = new ArrayList<>();
        for (AdAutoStrategyProto.AdAutoStrategyTable item : strategy.getAdAutoStrategyTablesList()) {
            Catalog.Table table = new Catalog.Table();
            table.setRows(item.getRows());
            table.setCols(item.getCols());
            table.setDepth(item.getDepth());
            // The tags are copied into a mutable ArrayList because protobuf repeated-field lists
            // cannot be changed.
            table.setTags(new ArrayList<>(item.getTagsList()));
            tables.add(table);
        }
        Catalog.Section section = new Catalog.Section();
        section.setTables(tables);
        return section;
    }
}
