/*
 * Gson model of a balance reply, read through a custom deserializer that rejects JSON without
 * current_balance or timestamp. The promo fields default to -1, so an absent key can be told apart
 * from a real zero. hasPromo relies on that default.
 */
package ph.com.talribex.homefi.http.response;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Type;

public class CheckBalanceResponse {

	@SerializedName("current_balance")
	private double balance;

	@SerializedName("timestamp")
	private long timestamp;

	@SerializedName("remaining_balance")
	private long remainingBalance = -1;

	@SerializedName("total_balance")
	private long totalAllocation = -1;

	@SerializedName("killdate")
	private long killdate = -1;

	/**
	 * Formats to two decimals after a P prefix, so 12.5 becomes P12.50; String.format uses the
	 * default locale for the decimal sign.
	 */
	public String getBalance() {
		return String.format("P%.2f", balance);
	}

	/**
	 * Total minus remaining, so 1000 and 250 give 750; if either key was absent its -1 default
	 * enters the subtraction, so check hasPromo first.
	 */
	public long getConsumption() {
		return totalAllocation-remainingBalance;
	}

	public long getKilldate() {
		return killdate;
	}

	public long getTimestamp() {
		return timestamp;
	}

	public long getTotalAllocation() {
		return totalAllocation;
	}

	public boolean hasPromo() {
		return remainingBalance>-1&&totalAllocation>-1;
	}

	public void setBalance(double balance) {
		this.balance = balance;
	}

	public void setRemainingBalance(long remainingBalance) {
		this.remainingBalance = remainingBalance;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	public void setTotalAllocation(long totalAllocation) {
		this.totalAllocation = totalAllocation;
	}

	public static class Deserializer implements JsonDeserializer<CheckBalanceResponse> {
		@Override
		public CheckBalanceResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
			// Checks the two required keys, then hands the whole tree to a plain Gson that has no
			// adapter registered, so it does not call back into this deserializer.
			JsonObject jsonObject = ((JsonObject) json);
			if (jsonObject.get("current_balance") == null) {
				throw new JsonParseException("Error! No current_balance key");
			} else if (jsonObject.get("timestamp") == null) {
				throw new JsonParseException("Error! No timestamp key");
			}
			return new Gson().fromJson(json, CheckBalanceResponse.class);
		}
	}
}
