/*
 * Builds tagged log lines and writes them to an SLF4J logger named ElysiumLogger. Each static
 * factory, such as death() or join(), returns a new LogBuilder whose text starts with a bracketed
 * LoggerID tag. Callers chain append methods; each one writes its part and a trailing space, then
 * returns the same builder. print then goes through getMessage, which drops the last space, and
 * writes nothing unless ExtraUtils.isDedicated() is true. customLog writes a single line without a
 * builder.
 */
package com.selvavia.elysium.api;

import com.selvavia.elysium.annotations.UsedByKube;
import com.selvavia.elysium.util.extrautils.ExtraUtils;
import com.glisco.numismaticoverhaul.item.MoneyBagItem;

import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1812;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2561;

import org.jetbrains.annotations.Nullable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.slf4j.event.Level;

@SuppressWarnings("UnusedReturnValue")
public class ElysiumLogger {

	@UsedByKube
	public enum LoggerID {
		GENERIC("GENERIC"),
		COMBAT("COMBAT"),
		JOIN("JOIN"),
		DISCONNECT("DISCONNECT"),
		DEATH("DEATH"),
		RESPAWN("RESPAWN"),
		PICKUP("PICKUP"),
		DROP("DROP");

		/**
		 * Text placed inside the leading brackets; for every constant it equals the constant's
		 * name.
		 */
		final String id;

		LoggerID(String id) {
			this.id = id;
		}

		/**
		 * A null ID falls back to GENERIC's id, so the line still starts with a "[GENERIC]" tag.
		 */
		public static String getOrGeneric(LoggerID loggerID) {
			return loggerID == null ? GENERIC.id : loggerID.id;
		}
	}

	public static class LogBuilder {

		private final StringBuilder message;

		/**
		 * For example, new LogBuilder(null) starts the text as "[GENERIC] ".
		 */
		public LogBuilder(LoggerID source) {
			//noinspection StringBufferReplaceableByString
			this.message = new StringBuilder("[" + LoggerID.getOrGeneric(source) + "] ");
		}


		/**
		 * class_1657 instances are labelled "Player: " and other entities "Entity: ", each
		 * followed by the text of method_5820.
		 */
		public LogBuilder appendEntity(class_1297 entity) {
			if (entity == null) {
				message.append("Entity: null ");
			} else if (entity instanceof class_1657) {
				//noinspection StringConcatenationInsideStringBufferAppend
				message.append("Player: ").append(entity.method_5820() + " ");
			} else {
				//noinspection StringConcatenationInsideStringBufferAppend
				message.append("Entity: ").append(entity.method_5820() + " ");
			}
			return this;
		}

		public LogBuilder appendPos(class_2338 pos) {
			if (pos == null)
				message.append("At [null] ");
			else
				message.append(String.format("At [%d %d %d] ", pos.method_10263(), pos.method_10264(), pos.method_10260()));
			return this;
		}

		public LogBuilder appendDim(class_1937 world) {
			if (world == null)
				message.append("In [null] ");
			else
				message.append("In [").append(world.method_27983().method_29177().toString()).append("] ");
			return this;
		}

		public LogBuilder appendEntityPos(class_1297 entity) {
			if (entity == null) {
				// Writes both placeholders so the output has the same shape as the non-null path
				// through appendPos and appendDim.
				message.append("At [null] In [null] ");
				return this;
			}

			this.appendPos(entity.method_24515()).appendDim(entity.method_37908());
			return this;
		}

		/**
		 * The stack is appended through its own string form. MoneyBagItem stacks also add their
		 * coin value, and class_1812 stacks add the translated text of method_7922 in parentheses.
		 */
		public LogBuilder appendItem(class_1799 stack) {
			if (stack == null)
				message.append("Stack: null ");
			else {
				message.append("Item: [").append(stack).append("] ");
				if (stack.method_7909() instanceof MoneyBagItem bag) {
					message.append("containing ").append(bag.getValue(stack)).append(" coins ");
				} else if (stack.method_7909() instanceof class_1812) {
					//noinspection StringConcatenationInsideStringBufferAppend
					message.append('(').append(class_2561.method_43471(stack.method_7922()).getString() + ") ");
				}
			}
			return this;
		}

		/**
		 * A null string is skipped entirely, adding neither text nor a space.
		 */
		public LogBuilder appendString(String string) {
			if (string != null)
				message.append(string).append(' ');
			return this;
		}

		/**
		 * Removes the space left by the last append, so "[DEATH] Entity: null At [null] " becomes
		 * "[DEATH] Entity: null At [null]".
		 */
		public String getMessage() {
			return message.toString().stripTrailing();
		}

		public void print() {
			// Nothing is logged unless ExtraUtils.isDedicated() returns true.
			if (!ExtraUtils.isDedicated()) return;
			LOGGER.info(this.getMessage());
		}

		public void print(Level level) {
			if (!ExtraUtils.isDedicated()) return;
			// INFO goes through the default branch, and a null level throws NullPointerException
			// at the switch.
			switch (level) {
				case DEBUG -> LOGGER.debug(this.getMessage());
				case WARN -> LOGGER.warn(this.getMessage());
				case ERROR -> LOGGER.error(this.getMessage());
				case TRACE -> LOGGER.trace(this.getMessage());
				default -> LOGGER.info(this.getMessage());
			}
		}

	}



	private static final Logger LOGGER = LoggerFactory.getLogger("ElysiumLogger");

	@UsedByKube
	public static void customLog(@Nullable LoggerID loggerID, @Nullable String message) {
		// Unlike LogBuilder.print, this logs without checking ExtraUtils.isDedicated, and SLF4J
		// prints a null message as "null".
		LOGGER.info("[{}] {}", LoggerID.getOrGeneric(loggerID), message);
	}

	@UsedByKube
	public static LogBuilder death() {
		return new LogBuilder(LoggerID.DEATH);
	}

	@UsedByKube
	public static LogBuilder respawn() {
		return new LogBuilder(LoggerID.RESPAWN);
	}

	@UsedByKube
	public static LogBuilder pickup() {
		return new LogBuilder(LoggerID.PICKUP);
	}

	@UsedByKube
	public static LogBuilder drop() {
		return new LogBuilder(LoggerID.DROP);
	}

	@UsedByKube
	public static LogBuilder disconnect() {
		return new LogBuilder(LoggerID.DISCONNECT);
	}

	@UsedByKube
	public static LogBuilder join() {
		return new LogBuilder(LoggerID.JOIN);
	}

	@UsedByKube
	public static LogBuilder combat() {
		return new LogBuilder(LoggerID.COMBAT);
	}
}
