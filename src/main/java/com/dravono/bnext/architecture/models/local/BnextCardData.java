/*
 * Process-wide singleton (an enum with one constant) that holds the user's cards in two public
 * mutable lists, a main list and a virtual-cards list, and defines the card model.
 * findCardByNumber searches the main list first, then the virtual one, and returns the first card
 * whose number matches, or null. BnextCard carries flat card fields plus an optional core20 block,
 * BnextCardCore20Data, which implements Parcelable so it can be passed between Android components.
 * Every caller shares the same lists, and nothing here locks them.
 */
package com.dravono.bnext.architecture.models.local;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import strings.StringUtils;

/**
 * This class contains all basic information for a Bnext card: number and pan number.
 */
public enum BnextCardData {
    /**
     * Sole instance: the enum gives one object per class loader, so all callers see the same two
     * lists.
     */
    INSTANCE;

    public static final String CARD_TYPE_PHYSICAL = "PHYSICAL";
    public static final String CARD_TYPE_VIRTUAL = "VIRTUAL";

    /**
     * Public and mutable: callers fill or replace it directly, and findCardByNumber searches it
     * before virtualCardsList.
     */
    public List<BnextCard> list = new ArrayList<BnextCard>();
    //Virtual cards
    public List<BnextCard> virtualCardsList = new ArrayList<BnextCard>();

    //Class to instance in order to provide model definition
    public static BnextCard instanceBnextCard() {
        // Each call returns a new card with every reference field null, cardTypeId 0 and both
        // boolean flags false.
        return new BnextCard();
    }

    /**
     * Returns null rather than an empty Optional when nothing matches; the Optional only guards
     * the loops. Example: if number "A" is in both lists, the card from list is returned and the
     * second loop never runs its body.
     */
    public BnextCard findCardByNumber(String cardNumber) {
        Optional<BnextCard> maybeCard = Optional.<BnextCard>empty();

        // The !isPresent() test in the condition stops at the first match, so among duplicate
        // numbers the lowest index wins.
        for (int i = 0; !maybeCard.isPresent() && i < list.size(); i++) {
            BnextCard card = list.get(i);
            if (StringUtils.isEqual(card.cardNumber, cardNumber)) {
                maybeCard = Optional.of(card);
            }
        }
        //Need to repeat, but this time looking at the virtual cards list...
        for (int i = 0; !maybeCard.isPresent() && i < virtualCardsList.size(); i++) {
            BnextCard card = virtualCardsList.get(i);
            if (StringUtils.isEqual(card.cardNumber, cardNumber)) {
                maybeCard = Optional.of(card);
            }
        }
        return maybeCard.orElse(null);
    }

    //Data model definition for card data
    public static class BnextCard {
        /**
         * Boxed Long, so it can be null when no id is set.
         */
        public Long id;
        public String cardNumber;
        public String cardPan;
        public String cardCvv;
        public String cardExpirationDate;
        public String cardType;
        public String cardTypeCode;
        public int cardTypeId;
        public String cardPlan;


        public String cardImageUrl;
        public String cardBlockedImageUrl;
        public String cardDescription;
        public String cardStatus;
        public String cardShipmentProvider;
        public String cardShipmentType;
        public String shipmentNumber;
        public String cardShipmentTime;
        public boolean modifiedPin;
        public boolean blocked;
        /**
         * Null unless assigned; it is the only part of a card that can be parceled.
         */
        public BnextCardCore20Data core20;

        /**
         * Inner, not static: each instance needs an enclosing BnextCard, as in card.new
         * BnextCardDataDuration(3, period).
         */
        public class BnextCardDataDuration {
            public int time;
            public String period;

            public BnextCardDataDuration(int time, String period) {
                this.time = time;
                this.period = period;
            }
        }

        /**
         * A static nested class, so it needs no enclosing BnextCard. Parcel reads in the constructor must follow the
         * same order as the writes in writeToParcel.
         */
        public static class BnextCardCore20Data implements Parcelable {

            /**
             * Not written to the parcel, so an object rebuilt from a Parcel keeps this initial
             * empty value.
             */
            public String cardUuid = "";
            /**
             * Gson maps the JSON key user_id onto this field; fields without the annotation use
             * their own names as keys.
             */
            @SerializedName("user_id") public String userId;
            public String status;
            @SerializedName("image_url") public String imageUrl;
            @SerializedName("custom_name") public String customName;
            @SerializedName("custom_description") public String customDescription;
            @SerializedName("shipment_uuid") public String shipmentUuid;
            @SerializedName("num_mp") public String numMp;
            /**
             * Neither written nor read by the parcel code, so it is null after unparceling.
             */
            public BnextCardDataDuration duration;
            public String code;
            @SerializedName("image_details_url") public String imageDetailsUrl;
            public String price;
            public String cardTypeName;
            public String pan;

            @Override
            public int describeContents() {
                // 0 means the parcel carries no file descriptors.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Twelve strings in a fixed order, from userId to pan; the Parcel constructor
                // reads them back in exactly this order.
                dest.writeString(userId);
                dest.writeString(status);
                dest.writeString(imageUrl);
                dest.writeString(customName);
                dest.writeString(customDescription);
                dest.writeString(shipmentUuid);
                dest.writeString(numMp);
                dest.writeString(code);
                dest.writeString(imageDetailsUrl);
                dest.writeString(price);
                dest.writeString(cardTypeName);
                dest.writeString(pan);
            }

            public BnextCardCore20Data() {
            }

            public BnextCardCore20Data(Parcel in) {
                this.userId = in.readString();
                this.status = in.readString();
                this.imageUrl = in.readString();
                this.customName = in.readString();
                this.customDescription = in.readString();
                this.shipmentUuid = in.readString();
                this.numMp = in.readString();
                this.code = in.readString();
                this.imageDetailsUrl = in.readString();
                this.price = in.readString();
                this.cardTypeName = in.readString();
                this.pan = in.readString();
            }

            /**
             * Android looks up this public static field by name to rebuild instances from a
             * Parcel.
             */
            public static final Creator<BnextCardCore20Data> CREATOR = new Creator<BnextCardCore20Data>() {
                @Override
                public BnextCardCore20Data createFromParcel(Parcel source) {
                    return new BnextCardCore20Data(source);
                }

                @Override
                public BnextCardCore20Data[] newArray(int size) {
                    return new BnextCardCore20Data[size];
                }
            };
        }
    }
}
