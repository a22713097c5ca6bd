/*
 * Groups fixed integer identifiers as static constants inside holder classes that cannot be
 * instantiated.
 */
package ru.noties.markwon.ids;

public final class ResourceIds {

    /**
     * The private constructor blocks instantiation, so members are only reached statically.
     */
    private ResourceIds() {
    }

    public static final class SchedulerIds {

        public static final int markwon_drawables_scheduler = 2131296452;
        public static final int markwon_tables_scheduler = 2131296453;

        private SchedulerIds() {
        }
    }
}
