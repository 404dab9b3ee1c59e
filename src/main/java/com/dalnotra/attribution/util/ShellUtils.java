package com.dalnotra.attribution.util;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Runs a shell command (through "su" when asked for root, else "sh") and collects its exit code
 * and standard output.
 */
public class ShellUtils {

    private ShellUtils() {
    }

    /**
     * Never throws: a command that cannot be run gives result -1 and no messages. The output lines
     * are joined with '\n', without a trailing newline.
     */
    public static CommandResult execCmd(String command, boolean isRoot) {
        int result = -1;
        if (command == null || command.length() == 0) {
            return new CommandResult(result, null);
        }
        Process process = null;
        StringBuilder successMsg = null;
        DataOutputStream os = null;
        try {
            process = Runtime.getRuntime().exec(isRoot ? "su" : "sh");
            os = new DataOutputStream(process.getOutputStream());
            os.write(command.getBytes());
            os.writeBytes("\n");
            os.writeBytes("exit\n");
            os.flush();
            final InputStream error = process.getErrorStream();
            // drained beside the output, so a chatty command cannot block on a full error pipe
            Thread errorDrain = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        readAll(new BufferedReader(new InputStreamReader(error, "UTF-8")));
                    } catch (Exception ignored) {
                    }
                }
            });
            errorDrain.start();
            successMsg = readAll(new BufferedReader(new InputStreamReader(process.getInputStream(), "UTF-8")));
            errorDrain.join();
            result = process.waitFor();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (os != null) {
                    os.close();
                }
            } catch (Exception ignored) {
            }
            if (process != null) {
                process.destroy();
            }
        }
        return new CommandResult(result, successMsg == null ? null : successMsg.toString());
    }

    private static StringBuilder readAll(BufferedReader reader) throws Exception {
        StringBuilder sb = new StringBuilder();
        String line;
        try {
            while ((line = reader.readLine()) != null) {
                if (sb.length() > 0) {
                    sb.append('\n');
                }
                sb.append(line);
            }
        } finally {
            reader.close();
        }
        return sb;
    }

    public static class CommandResult {
        /** The exit code; 0 on success. */
        public int result;
        /** The standard output. */
        public String successMsg;

        public CommandResult(int result, String successMsg) {
            this.result = result;
            this.successMsg = successMsg;
        }
    }
}
