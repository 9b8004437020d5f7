// Stand-in that hands on to greenDAO's SqlUtils, which builds the SQL of the table statements.
package android.support.mediacompat;

import org.greenrobot.greendao.internal.SqlUtils;

public final class a_2 {
    private a_2() {
    }

    public static StringBuilder a(StringBuilder builder, String[] columns) {
        return SqlUtils.appendColumns(builder, columns);
    }

    public static StringBuilder a(StringBuilder builder, int count) {
        return SqlUtils.appendPlaceholders(builder, count);
    }

    public static StringBuilder b(StringBuilder builder, String[] columns) {
        return SqlUtils.appendColumnsEqualPlaceholders(builder, columns);
    }

    public static StringBuilder a(StringBuilder builder, String tableAlias, String[] columns) {
        return SqlUtils.appendColumnsEqValue(builder, tableAlias, columns);
    }

    public static String a(byte[] bytes) {
        return SqlUtils.toHex(bytes);
    }
}
