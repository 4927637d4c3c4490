/*
 * Final, empty subclass of a nested Sets class; it adds no members.
 */
package unnamed;

import com.google.common.collect.Sets;

public final class SetViewAdapter extends Sets.u8d3eu7950u7059u563du7054u6cd5u6d5e {
}
