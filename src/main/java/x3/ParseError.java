package x3;

import com.google.common.base.Preconditions;

/** Contains information about an error encountered during parsing. */
public class ParseError {
  /** Returns a new {@link ParseError}. */
  public static ParseError create(int line, int column, String message) {
    Preconditions.checkArgument(line >= 0);
    Preconditions.checkArgument(column >= 0);
    Preconditions.checkNotNull(message);
    return new ParseError(line, column, message);
  }

  /** Returns a new {@link ParseError} with no line or column included. */
  public static ParseError ofMessage(String message) {
    // This skips the checks in create. A line and column of -1 mark them unknown, so toString
    // prints only "error: " and the message.
    return new ParseError(-1, -1, message);
  }

  /** Line index. Should be less than 0 if no line is known. */
  public final int line;

  /** 0-based column index. Should be less than 0 if no column is known. */
  public final int column;

  /** Human-readable error message containing details of what went wrong. */
  public final String message;

  public ParseError(int line, int column, String message) {
    this.line = line;
    this.column = column;
    this.message = message;
  }

  /** Returns a human-readable representation of the error. */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (line >= 0) {
      builder.append(line).append(':');
    }
    if (column >= 0) {
      // Column is stored 0-based but printed 1-based, while line is printed as stored. Line 3,
      // column 4 prints "3:5: error: ...".
      builder.append(column + 1).append(':');
    }
    if (line >= 0 || column >= 0) {
      builder.append(' ');
    }

    return builder.append("error: ").append(message).toString();
  }
}
