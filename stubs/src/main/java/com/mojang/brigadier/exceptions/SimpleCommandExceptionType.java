// Stand-in for Brigadier's SimpleCommandExceptionType: makes a CommandSyntaxException with a fixed message.
package com.mojang.brigadier.exceptions;

import com.mojang.brigadier.Message;
import com.mojang.brigadier.StringReader;

public class SimpleCommandExceptionType {
    private final Message message;

    public SimpleCommandExceptionType(Message message) {
        this.message = message;
    }

    public CommandSyntaxException create() {
        // Passes only text; Brigadier passes this type and the Message.
        return new CommandSyntaxException(message.getString());
    }

    public CommandSyntaxException createWithContext(StringReader reader) {
        return new CommandSyntaxException(message.getString(), reader);
    }
}
