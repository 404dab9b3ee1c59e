/*
 * Holds five XML resource identifiers, consecutive from 0x7f150000, named for backup rules, data
 * extraction rules, file paths, network security config and update file paths.
 */
package com.lorvevia.ddtx;

public final class R$xml {
    public static int backup_rules = 0x7f150000;

    public static int data_extraction_rules = 0x7f150001;

    public static int file_paths = 0x7f150002;

    public static int network_security_config = 0x7f150003;

    public static int update_file_paths = 0x7f150004;

    private R$xml() {}
}
