package com.albeza.albeza_v2.database;

/**
 * The agent database's tables (AgentDatabaseHelper). Each statement may run more than once (on
 * create and again in the upgrade steps), so each creates only what is not there yet.
 */
public enum TableSchemas {

    /** 设备管理: the terminals of the device-management list, as last loaded. */
    SCHEMA_ONE("CREATE TABLE IF NOT EXISTS devmanage_table (id INTEGER, SN TEXT, PSAM_NO TEXT, type TEXT,"
            + " open_status TEXT, activity_type TEXT, collection_code TEXT, cashier_no TEXT, agent_name TEXT,"
            + " agent_no TEXT, agent_node TEXT, need_check INTEGER, create_time TEXT, last_check_in_time TEXT)"),
    /** 划拨机具: the terminals picked for a transfer, until it is done. */
    SCHEMA_TWO("CREATE TABLE IF NOT EXISTS devcanback_table (terminalId TEXT, typeName TEXT, sn TEXT,"
            + " isClickSelection INTEGER, isClickCart INTEGER)"),
    /** The SNs of the picked terminals. */
    SCHEMA_THREE("CREATE TABLE IF NOT EXISTS devcanback_sn_table (snId TEXT, sn TEXT)"),
    /** One row per picked SN. */
    SCHEMA_FOUR("CREATE UNIQUE INDEX IF NOT EXISTS devcanback_sn_index ON devcanback_table (sn)");

    private final String sql;

    TableSchemas(String sql) {
        this.sql = sql;
    }

    @Override
    public String toString() {
        return sql;
    }
}
