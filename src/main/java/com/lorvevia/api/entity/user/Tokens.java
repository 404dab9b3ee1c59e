package com.lorvevia.api.entity.user;

import java.io.Serializable;

/**
 * A user's session tokens as the account backend issues them.
 */
public class Tokens implements Serializable {
    public String token;
}
