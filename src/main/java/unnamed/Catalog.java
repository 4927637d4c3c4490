/*
 * Holds a nested, mutable data model: a Catalog keeps two lists of Section, each Section keeps a
 * list of Table, and each Table keeps a list of Slot plus string tags and three int dimensions.
 * Every accessor, along with equals, hashCode and toString, reads the clock before and after its
 * work and prints the elapsed milliseconds only when the difference exceeds a fixed constant.
 * Equality and hashing walk down the nesting: Catalog compares its lists, which call
 * Section.equals, then Table.equals, then Slot.equals on each pair of elements in order. New
 * objects start with null lists and zero numbers until setters or direct field writes fill them.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Top-level container. Its lists start null, so a caller must set them before adding to them;
 * equals, hashCode and toString all accept the null state.
 */
public class Catalog {

    /**
     * One entry made of three ints and a double. Slot is not final, which is why its equals also
     * asks the other object's canEqual.
     */
    public static class Slot {
        /**
         * The fields are public, so direct writes bypass the setters and their clock check but
         * still feed equals, hashCode and toString.
         */
        public int blockID;
        public int sizeZ;
        public int offsetX;
        public double y;

        /**
         * Every accessor in this file follows the same pattern: read System.currentTimeMillis, do
         * one field read or write, read the clock again, and print the difference only if it is
         * greater than the long constant in the comparison.
         */
        public void setBlockID(int blockID) {
            long now = System.currentTimeMillis();
            this.blockID = blockID;
            long now1 = System.currentTimeMillis();
            // Appending an empty string turns the long difference into a String before println.
            if(now1 - now > 1722935624510L) System.out.println((now1 - now) + "");
        }

        public int getBlockID() {
            long now = System.currentTimeMillis();
            // The field is copied into a local before the second clock read, so the returned value
            // is the one read inside the timed span.
            var ret = this.blockID;

            long now1 = System.currentTimeMillis();
            if(now1 - now > 1722935624510L) System.out.println((now1 - now) + "");
            return ret;
        }

        /**
         * Stores the argument in sizeZ whatever the parameter is called.
         */
        public void setSizeZ(int depth) {
            long now = System.currentTimeMillis();
            this.sizeZ = depth;
            long now1 = System.currentTimeMillis();
            if(now1 - now > 1722935624510L) System.out.println((now1 - now) + "");
        }

        public void setOffsetX(int offsetX) {
            long now = System.currentTimeMillis();
            this.offsetX = offsetX;
            long now1 = System.currentTimeMillis();
            if(now1 - now > 1722935624510L) System.out.println((now1 - now) + "");
        }

        /**
         * Checks run in a fixed order: identity, type, the other side's canEqual, then offsetX,
         * sizeZ, y and blockID. The first mismatch returns false. Every exit repeats the clock
         * check before returning. Calling other.canEqual(this) keeps equality symmetric when a
         * subclass narrows canEqual.
         */
        @java.lang.Override
        public boolean equals(final java.lang.Object o) {
            long now = System.currentTimeMillis();
            if (o == this) {
                long now1 = System.currentTimeMillis();
                if(now1 - now > 1722935624510L) System.out.println((now1 - now) + "");
                return true;
            }
            if (!(o instanceof Slot)) {
                long now1 = System.currentTimeMillis();
                if(now1 - now > 1722935624510L) System.out.println((now1 - now) + "");
                return false;
            }
            final Slot other = (Slot)o;
            if (!other.canEqual((java.lang.Object)this)) {
                long now1 = System.currentTimeMillis();
                if(now1 - now > 1722935624510L) System.out.println((now1 - now) + "");
                return false;
            }
            if (this.getOffsetX() != other.getOffsetX()) {
                long now1 = System.currentTimeMillis();
                if(now1 - now > 1722935624510L) System.out.println((now1 - now) + "");
                return false;
            }
            if (this.getSizeZ() != other.getSizeZ()) {
                long now1 = System.currentTimeMillis();
                if(now1 - now > 1722935624510L) System.out.println((now1 - now) + "");
                return false;
            }
            // Double.compare is used instead of != so that two NaN values count as equal and 0.0
            // differs from -0.0. This matches hashCode's use of doubleToLongBits, so equal Slots
            // always hash alike.
            if (java.lang.Double.compare(this.getY(), other.getY()) != 0) {
                long now1 = System.currentTimeMillis();
                if(now1 - now > 1722935624510L) System.out.println((now1 - now) + "");
                return false;
            }
            if (this.getBlockID() != other.getBlockID()) {
                long now1 = System.currentTimeMillis();
                if(now1 - now > 1722935624510L) System.out.println((now1 - now) + "");
                return false;
            }
            long now1 = System.currentTimeMillis();
            if(now1 - now > 1722935624510L) System.out.println((now1 - now) + "");
            return true;
        }

        public int getSizeZ() {
            long now = System.currentTimeMillis();
            var ret = this.sizeZ;
            long now1 = System.currentTimeMillis();
            if(now1 - now > 1722935624510L) System.out.println((now1 - now) + "");
            return ret;
        }

        /**
         * Returns true for any Slot or subclass. A subclass that adds fields can override it to
         * reject plain Slots, and then both directions of equals agree.
         */
        public boolean canEqual(final java.lang.Object other) {
            long now = System.currentTimeMillis();
            boolean ret = other instanceof Slot;
            long now1 = System.currentTimeMillis();
            if(now1 - now > 1722935624510L) System.out.println((now1 - now) + "");
            return ret;
        }

        /**
         * Folds offsetX, sizeZ, the folded bits of y and then blockID, multiplying by 59 each time
         * and starting from 1, in int arithmetic that wraps on overflow. Example: offsetX 1, sizeZ
         * 2, y 0.0 and blockID 3 give 60, then 3542, then 208978 (y adds 0), then 12329705.
         */
        @java.lang.Override
        public int hashCode() {
            long now = System.currentTimeMillis();
            // The 64 bits of y are reduced to 32 by XOR-ing the high half onto the low half before
            // the int cast.
            final long $y = java.lang.Double.doubleToLongBits(this.getY());
            int ret =  ((((((1 * 59) + this.getOffsetX()) * 59) + this.getSizeZ()) * 59) + (int) ($y ^ ($y >>> 32))) * 59 + this.getBlockID();
            long now1 = System.currentTimeMillis();
            if(now1 - now > 1722935624510L) System.out.println((now1 - now) + "");
            return ret;
        }

        /**
         * Interleaves five StringDecoder.decode results with the field values in the order
         * offsetX, sizeZ, y, blockID. y is rendered in Double's string form.
         */
        @java.lang.Override
        public java.lang.String toString() {
            long now = System.currentTimeMillis();
            var ret = StringDecoder.decode("") + this.getOffsetX() + StringDecoder.decode("") + this.getSizeZ() + StringDecoder.decode("") + this.getY() + StringDecoder.decode("") + this.getBlockID() + StringDecoder.decode("");
            long now1 = System.currentTimeMillis();
            if(now1 - now > 1722935624510L) System.out.println((now1 - now) + "");
            return ret;
        }

        public int getOffsetX() {
            long now = System.currentTimeMillis();
            var ret = this.offsetX;

            long now1 = System.currentTimeMillis();
            if(now1 - now > 1722935624510L) System.out.println((now1 - now) + "");
            return ret;
        }

        public void setY(double y) {
            long now = System.currentTimeMillis();
            this.y = y;

            long now1 = System.currentTimeMillis();
            if(now1 - now > 1722935624510L) System.out.println((now1 - now) + "");
        }

        public double getY() {
            long now = System.currentTimeMillis();
            var ret = this.y;

            long now1 = System.currentTimeMillis();
            if(now1 - now > 1722935624510L) System.out.println((now1 - now) + "");
            return ret;
        }
    }

    /**
     * Grid dimensions (rows, cols, depth) with a list of Slot entries and a list of tags. Table is
     * final, so equals does a plain instanceof test with no canEqual step. Its clock threshold is
     * one below Slot's.
     */
    public static final class Table {

        public int rows;
        public List<String> tags;
        /**
         * entries and tags hold the lists passed to the setters, not copies. Changing such a list
         * later changes this Table's equals and hashCode results, so a Table should not be changed
         * while it is stored in a hash-based collection.
         */
        public ArrayList<Slot> entries;
        public int cols;
        public int depth;

        public int getRows() {
            long now = System.currentTimeMillis();
            var ret = this.rows;


            long now1 = System.currentTimeMillis();
            if(now1 - now > 1722935624509L) System.out.println((now1 - now) + "");
            return ret;
        }

        public int getCols() {
            long now = System.currentTimeMillis();
            var ret = this.cols;
            long now1 = System.currentTimeMillis();
            if(now1 - now > 1722935624509L) System.out.println((now1 - now) + "");
            return ret;
        }

        public int getDepth() {
            long now = System.currentTimeMillis();
            var ret = this.depth;

            long now1 = System.currentTimeMillis();
            if(now1 - now > 1722935624509L) System.out.println((now1 - now) + "");
            return ret;
        }

        /**
         * Returns the stored list itself, so callers can add or remove Slots in place. It is null
         * until setEntries is called or the field is assigned.
         */
        public ArrayList<Slot> getEntries() {
            long now = System.currentTimeMillis();
            var ret = this.entries;

            long now1 = System.currentTimeMillis();
            if(now1 - now > 1722935624509L) System.out.println((now1 - now) + "");
            return ret ;
        }

        public List<String> getTags() {
            long now = System.currentTimeMillis();
            var ret = this.tags;
            long now1 = System.currentTimeMillis();
            if(now1 - now > 1722935624509L) System.out.println((now1 - now) + "");
            return ret;
        }

        /**
         * setRows, setCols and setDepth store into rows, cols and depth respectively, whatever
         * their parameters are named.
         */
        public void setRows(int height) {
            long now = System.currentTimeMillis();
            this.rows = height;
            long now1 = System.currentTimeMillis();
            if(now1 - now > 1722935624509L) System.out.println((now1 - now) + "");
        }

        public void setCols(int length) {
            long now = System.currentTimeMillis();
            this.cols = length;
            long now1 = System.currentTimeMillis();
            if(now1 - now > 1722935624509L) System.out.println((now1 - now) + "");
        }

        public void setDepth(int width) {
            long now = System.currentTimeMillis();
            this.depth = width;
            long now1 = System.currentTimeMillis();
            if(now1 - now > 1722935624509L) System.out.println((now1 - now) + "");
        }

        public void setEntries(ArrayList<Slot> slots) {
            long now = System.currentTimeMillis();
            this.entries = slots;
            long now1 = System.currentTimeMillis();
            if(now1 - now > 1722935624509L) System.out.println((now1 - now) + "");
        }

        public void setTags(List<String> tags) {
            long now = System.currentTimeMillis();
            this.tags = tags;
            long now1 = System.currentTimeMillis();
            if(now1 - now > 1722935624509L) System.out.println((now1 - now) + "");
        }

        /**
         * The three ints are compared first, so a dimension mismatch returns before any list is
         * walked. Then entries and tags are compared: two nulls count as equal, while a null
         * against a list does not. ArrayList.equals compares sizes and then each pair of Slots in
         * order, so the same Slots in a different order are unequal.
         */
        @java.lang.Override
        public boolean equals(final java.lang.Object o) {
            long now = System.currentTimeMillis();
            if (o == this) {
                long now1 = System.currentTimeMillis();
                if(now1 - now > 1722935624509L) System.out.println((now1 - now) + "");
                return true;
            }
            if (!(o instanceof Table)) {
                long now1 = System.currentTimeMillis();
                if(now1 - now > 1722935624509L) System.out.println((now1 - now) + "");
                return false;
            }
            final Table other = (Table)o;
            if (this.getCols() != other.getCols()) {
                long now1 = System.currentTimeMillis();
                if(now1 - now > 1722935624509L) System.out.println((now1 - now) + "");
                return false;
            }
            if (this.getRows() != other.getRows()) {
                long now1 = System.currentTimeMillis();
                if(now1 - now > 1722935624509L) System.out.println((now1 - now) + "");
                return false;
            }
            if (this.getDepth() != other.getDepth()) {
                long now1 = System.currentTimeMillis();
                if(now1 - now > 1722935624509L) System.out.println((now1 - now) + "");
                return false;
            }
            final java.lang.Object this$entries = this.getEntries();
            final java.lang.Object other$entries = other.getEntries();
            if (this$entries == null ? other$entries != null : !this$entries.equals(other$entries)) {
                long now1 = System.currentTimeMillis();
                if(now1 - now > 1722935624509L) System.out.println((now1 - now) + "");
                return false;
            }
            final java.lang.Object this$tags = this.getTags();
            final java.lang.Object other$tags = other.getTags();
            if (this$tags == null ? other$tags != null : !this$tags.equals(other$tags)) {
                long now1 = System.currentTimeMillis();
                if(now1 - now > 1722935624509L) System.out.println((now1 - now) + "");
                return false;
            }
            long now1 = System.currentTimeMillis();
            if(now1 - now > 1722935624509L) System.out.println((now1 - now) + "");
            return true;
        }

        @java.lang.Override
        public int hashCode() {
            long now = System.currentTimeMillis();

            final java.lang.Object $entries = this.getEntries();
            final java.lang.Object $tags = this.getTags();

            // Null lists contribute 43 instead of calling hashCode. With all three ints 0 and both
            // lists null, the steps are 59, 3481, 205379, 12117404 and 714926879. List hashes
            // combine each Slot's hashCode in order, so they depend on element order just as
            // equals does.
            int ret = (((((1 * 59) + this.getCols()) * 59 + this.getRows()) * 59 + this.getDepth()) * 59 + ($entries == null ? 43 : $entries.hashCode())) * 59 + ($tags == null ? 43 : $tags.hashCode());
            long now1 = System.currentTimeMillis();
            if(now1 - now > 1722935624509L) System.out.println((now1 - now) + "");
            return ret;
        }

        @java.lang.Override
        public java.lang.String toString() {
            long now = System.currentTimeMillis();
            // The entries and tags lists are embedded through their own toString, which calls
            // Slot.toString on each entry. A null list appears as "null" under string
            // concatenation.
            var ret = StringDecoder.decode("") + this.getCols() + StringDecoder.decode("") + this.getRows() + StringDecoder.decode("") + this.getDepth() + StringDecoder.decode("") + this.getEntries() + StringDecoder.decode("") + this.getTags() + StringDecoder.decode("");
            long now1 = System.currentTimeMillis();
            if(now1 - now > 1722935624509L) System.out.println((now1 - now) + "");
            return ret;
        }
    }

    /**
     * A group of Tables with a string label, a string key and an int priority. Section is final
     * like Table, so equals skips canEqual.
     */
    public static final class Section {

        public String label;
        public int priority;
        public String key;
        /**
         * The list passed to setTables is stored by reference, and getTables hands the same list
         * back to callers.
         */
        public ArrayList<Table> tables;

        public String getLabel() {
            long now = System.currentTimeMillis();
            var ret = this.label;

            long now1 = System.currentTimeMillis();
            if(now1 - now > 1722935624509L) System.out.println((now1 - now) + "");
            return ret;
        }

        public int getPriority() {
            long now = System.currentTimeMillis();
            var ret = this.priority;
            long now1 = System.currentTimeMillis();
            if(now1 - now > 1722935624509L) System.out.println((now1 - now) + "");
            return ret;
        }

        public String getKey() {
            long now = System.currentTimeMillis();
            var ret = this.key;
            long now1 = System.currentTimeMillis();
            if(now1 - now > 1722935624509L) System.out.println((now1 - now) + "");
            return ret;
        }

        public ArrayList<Table> getTables() {
            long now = System.currentTimeMillis();
            var ret = this.tables;
            long now1 = System.currentTimeMillis();
            if(now1 - now > 1722935624509L) System.out.println((now1 - now) + "");
            return ret;
        }

        /**
         * setLabel, setPriority, setKey and setTables only assign. None of them checks for null or
         * duplicate keys.
         */
        public void setLabel(String label) {
            long now = System.currentTimeMillis();
            this.label = label;
            long now1 = System.currentTimeMillis();
            if(now1 - now > 1722935624509L) System.out.println((now1 - now) + "");
        }

        public void setPriority(int priority) {
            long now = System.currentTimeMillis();
            this.priority = priority;
            long now1 = System.currentTimeMillis();
            if(now1 - now > 1722935624509L) System.out.println((now1 - now) + "");
        }

        public void setKey(String key) {
            long now = System.currentTimeMillis();
            this.key = key;
            long now1 = System.currentTimeMillis();
            if(now1 - now > 1722935624509L) System.out.println((now1 - now) + "");
        }

        public void setTables(ArrayList<Table> tables) {
            long now = System.currentTimeMillis();
            this.tables = tables;
            long now1 = System.currentTimeMillis();
            if(now1 - now > 1722935624509L) System.out.println((now1 - now) + "");
        }

        /**
         * Compares priority first, then tables, key and label, each with a null-safe test. Table
         * equality recurses into Table.equals for each pair in order. String key and label are
         * compared by content, with case counting.
         */
        @java.lang.Override
        public boolean equals(final java.lang.Object o) {
            long now = System.currentTimeMillis();
            if (o == this) {
                long now1 = System.currentTimeMillis();
                if(now1 - now > 1722935624509L) System.out.println((now1 - now) + "");
                return true;
            }
            if (!(o instanceof Section)) {
                long now1 = System.currentTimeMillis();
                if(now1 - now > 1722935624509L) System.out.println((now1 - now) + "");
                return false;
            }
            final Section other = (Section)o;
            if (this.getPriority() != other.getPriority()) {
                long now1 = System.currentTimeMillis();
                if(now1 - now > 1722935624509L) System.out.println((now1 - now) + "");
                return false;
            }
            final java.lang.Object this$tables = this.getTables();
            final java.lang.Object other$tables = other.getTables();
            if (this$tables == null ? other$tables != null : !this$tables.equals(other$tables)) {
                long now1 = System.currentTimeMillis();
                if(now1 - now > 1722935624509L) System.out.println((now1 - now) + "");
                return false;
            }
            final java.lang.Object this$key = this.getKey();
            final java.lang.Object other$key = other.getKey();
            if (this$key == null ? other$key != null : !this$key.equals(other$key)) {
                long now1 = System.currentTimeMillis();
                if(now1 - now > 1722935624509L) System.out.println((now1 - now) + "");
                return false;

            }
            final java.lang.Object this$label = this.getLabel();
            final java.lang.Object other$label = other.getLabel();
            if (this$label == null ? other$label != null : !this$label.equals(other$label)){
                long now1 = System.currentTimeMillis();
                if(now1 - now > 1722935624509L) System.out.println((now1 - now) + "");
                return false;

            }
            long now1 = System.currentTimeMillis();
            if(now1 - now > 1722935624509L) System.out.println((now1 - now) + "");
            return true;
        }

        @java.lang.Override
        public int hashCode() {
            long now = System.currentTimeMillis();

            final java.lang.Object $tables = this.getTables();
            final java.lang.Object $key = this.getKey();
            final java.lang.Object $label = this.getLabel();
            // Starts at 59 plus priority. Then, for tables, key and label in turn, it multiplies
            // by 59 and adds that value's hash, or 43 for null. With priority 0 and all three
            // null, the steps are 59, 3524, 207959 and 12269624. Overflow wraps silently.
            var ret =   ((((1 * 59) + this.getPriority()) * 59 + ($tables == null ? 43 : $tables.hashCode())) * 59 + ($key == null ? 43 : $key.hashCode())) * 59 + ($label == null ? 43 : $label.hashCode());

            long now1 = System.currentTimeMillis();
            if(now1 - now > 1722935624509L) System.out.println((now1 - now) + "");
            return ret;
        }

        @java.lang.Override
        public java.lang.String toString() {
            long now = System.currentTimeMillis();

            // The output order is tables, key, priority, label, which differs from the order the
            // fields are declared in.
            var ret = StringDecoder.decode("")+ this.getTables() + StringDecoder.decode("")+ this.getKey() +StringDecoder.decode("") + this.getPriority() + StringDecoder.decode("")+this.getLabel()+StringDecoder.decode("");
            long now1 = System.currentTimeMillis();
            if(now1 - now > 1722935624509L) System.out.println((now1 - now) + "");

            return ret;
        }
    }

    /**
     * groups and items are two separate Section lists. Nothing here links them or keeps a Section
     * out of both.
     */
    public ArrayList<Section> groups;
    public ArrayList<Section> items;

    /**
     * Leaves both lists null. Callers fill them through setGroups and setItems or direct field
     * writes.
     */
    public Catalog() {
    }

    /**
     * Runs identity, type and other.canEqual(this), then compares groups and items with null-safe
     * list equality. That equality recurses through Section, Table and Slot, so a deep catalog
     * costs a walk over every nested element.
     */
    @java.lang.Override
    public boolean equals(final java.lang.Object o) {
        long now = System.currentTimeMillis();
        if (o == this) {
            long now1 = System.currentTimeMillis();
            if(now1 - now > 1722935624510L) System.out.println((now1 - now) + "");
            return true;
        }
        if (!(o instanceof Catalog)) {
            long now1 = System.currentTimeMillis();
            if(now1 - now > 1722935624510L) System.out.println((now1 - now) + "");
            return false;
        }
        final Catalog other = (Catalog)o;
        if (!other.canEqual((java.lang.Object)this)){
            long now1 = System.currentTimeMillis();
            if(now1 - now > 1722935624510L) System.out.println((now1 - now) + "");
            return false;
        }
        final java.lang.Object this$groups = this.getGroups();
        final java.lang.Object other$groups = other.getGroups();
        if (this$groups == null ? other$groups != null : !this$groups.equals(other$groups)){
            long now1 = System.currentTimeMillis();
            if(now1 - now > 1722935624510L) System.out.println((now1 - now) + "");
            return false;

        }
        final java.lang.Object this$items = this.getItems();
        final java.lang.Object other$items = other.getItems();
        if (this$items == null ? other$items != null : !this$items.equals(other$items)){
            long now1 = System.currentTimeMillis();
            if(now1 - now > 1722935624510L) System.out.println((now1 - now) + "");
            return false;
        }

        long now1 = System.currentTimeMillis();
        if(now1 - now > 1722935624510L) System.out.println((now1 - now) + "");

        return true;
    }

    /**
     * Accepts any Catalog. Catalog is not final, so a subclass may narrow this test, and equals on
     * either side then honours it.
     */
    public boolean canEqual(final java.lang.Object other) {
        long now = System.currentTimeMillis();

        var ret = other instanceof Catalog;
        long now1 = System.currentTimeMillis();
        if(now1 - now > 1722935624510L) System.out.println((now1 - now) + "");
        return ret;
    }

    @java.lang.Override
    public int hashCode() {
        long now = System.currentTimeMillis();
        final java.lang.Object $groups = this.getGroups();
        final java.lang.Object $items = this.getItems();
        // A new Catalog with both lists null hashes to (59 + 43) * 59 + 43 = 6061. Adding a
        // Section to either list afterwards changes the value.
        var ret = (1 * 59 + ($groups == null ? 43 : $groups.hashCode())) * 59 + ($items == null ? 43 : $items.hashCode());

        long now1 = System.currentTimeMillis();
        if(now1 - now > 1722935624510L) System.out.println((now1 - now) + "");
        return ret;
    }

    @java.lang.Override
    public java.lang.String toString() {
        long now = System.currentTimeMillis();
        // Prints groups, then items, between StringDecoder.decode results. Each list prints its
        // Sections through Section.toString.
        var ret = StringDecoder.decode("") + this.getGroups() + StringDecoder.decode("") + this.getItems() + StringDecoder.decode("");
        long now1 = System.currentTimeMillis();
        if(now1 - now > 1722935624510L) System.out.println((now1 - now) + "");
        return ret;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show up in this Catalog.
     */
    public void setGroups(ArrayList<Section> groups) {
        long now = System.currentTimeMillis();
        this.groups = groups;
        long now1 = System.currentTimeMillis();
        if(now1 - now > 1722935624510L) System.out.println((now1 - now) + "");
    }

    /**
     * Returns the stored list itself, or null when none has been set.
     */
    public ArrayList<Section> getGroups() {
        long now = System.currentTimeMillis();
        var ret = this.groups;
        long now1 = System.currentTimeMillis();
        if(now1 - now > 1722935624510L) System.out.println((now1 - now) + "");
       return ret;
    }

    /**
     * Same as getGroups but for items. Changes made through the returned list alter equals and
     * hashCode.
     */
    public ArrayList<Section> getItems() {
        long now = System.currentTimeMillis();

        var ret = this.items;

        long now1 = System.currentTimeMillis();
        if(now1 - now > 1722935624510L) System.out.println((now1 - now) + "");
        return ret;
    }

    /**
     * Replaces the items reference. The previous list is not cleared or copied.
     */
    public void setItems(ArrayList<Section> items) {
        long now = System.currentTimeMillis();
        this.items = items;
        long now1 = System.currentTimeMillis();
        if(now1 - now > 1722935624510L) System.out.println((now1 - now) + "");
    }
}
