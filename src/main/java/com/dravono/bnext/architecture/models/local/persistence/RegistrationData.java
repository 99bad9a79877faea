/*
 * Mutable holder for what a user enters during registration: phone and SMS token, name, address,
 * identity document, photo bytes and tutor details. It extends BaseObservable, and every setter
 * except setPassword calls notifyPropertyChanged with a fixed data-binding id so bound views
 * refresh. Writing a public field directly skips that notification. As a Parcelable it can be
 * passed between Android components, but only part of its state survives the round trip.
 * writeToParcel and readFromParcel must keep the same field order and types.
 */
package com.dravono.bnext.architecture.models.local.persistence;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;

/**
 * Data class to hold all information of a registration
 */
public class RegistrationData extends BaseObservable implements Parcelable {
    /**
     * String fields start empty rather than null; only a setter call or a Parcel read can put null
     * in them.
     */
    public String prefix = "";
    public String phone = "";
    public String smsToken = "";
    public String name = "";
    public String email = "";
    public String password = "";
    public String familyname1 = "";
    public String familyname2 = "";
    /**
     * Starts at -1 until set; it is parceled as a long, so the value round-trips exactly.
     */
    public long birthday = -1;
    public String residenceType = "";
    public String residenceName = "";
    public String residenceNumber = "";
    public String residenceOther = "";
    public String residenceZip = "";
    public String residenceCity = "";
    public String idCardType = "";
    public String idCardNumber = "";
    /**
     * Starts at -1 like birthday, but it is not parceled, so a rebuilt object has -1 here.
     */
    public long idCardExpiration = -1;
    public byte[] frontPicture;
    public byte[] backPicture;
    public int frontPictureFromGallery = 0;
    public int backPictureFromGallery = 0;

    public byte[] thirdPicture;
    /**
     * Unlike the front and back flags, this one is not written to the parcel, so a rebuilt object
     * has 0 here.
     */
    public int thirdPictureFromGallery = 0;

    public String tutorName = "";
    public String tutorEmail = "";
    public String residenceProvince = "";

    /**
     * Leaves every field at its initializer value.
     */
    public RegistrationData() {

    }

    //---------------------------------------------- Getters & setters ----------------------------------------------//
    public byte[] getBackPicture() {
        // Returns the stored array itself, not a copy, so the caller and this object share it; the
        // other picture getters behave the same way.
        return backPicture;
    }

    public int getBackPictureFromGallery() {
        return backPictureFromGallery;
    }

    public long getBirthday() {
        return birthday;
    }

    public String getEmail() {
        return email;
    }

    public String getFamilyname1() {
        return familyname1;
    }

    public String getFamilyname2() {
        return familyname2;
    }

    public byte[] getFrontPicture() {
        return frontPicture;
    }

    public int getFrontPictureFromGallery() {
        return frontPictureFromGallery;
    }

    public long getIdCardExpiration() {
        return idCardExpiration;
    }

    public String getIdCardNumber() {
        return idCardNumber;
    }

    public String getIdCardType() {
        return idCardType;
    }

    public String getName() {
        return name;
    }

    public String getPassword() {
        return password;
    }

    public String getResidenceCity() {
        return residenceCity;
    }

    public String getResidenceName() {
        return residenceName;
    }

    public String getResidenceNumber() {
        return residenceNumber;
    }

    public String getResidenceOther() {
        return residenceOther;
    }

    public String getResidenceProvince() {
        return residenceProvince;
    }

    public String getResidenceType() {
        return residenceType;
    }

    public String getResidenceZip() {
        return residenceZip;
    }

    public byte[] getThirdPicture() {
        return thirdPicture;
    }

    public int getThirdPictureFromGallery() {
        return thirdPictureFromGallery;
    }

    public String getTutorEmail() {
        return tutorEmail;
    }

    public String getTutorName() {
        return tutorName;
    }

    public void setBackPicture(byte[] backPicture) {
        this.backPicture = backPicture;
        // The field is assigned before the notification, so observers that re-read the getter see
        // the new value. Every notifying setter follows this pattern, and each id must be the
        // binding id of its own property or bound views won't refresh.
        notifyPropertyChanged(8);
    }

    public void setBackPictureFromGallery(int backPictureFromGallery) {
        this.backPictureFromGallery = backPictureFromGallery;
        notifyPropertyChanged(9);
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;

        notifyPropertyChanged(10);
    }

    public void setEmail(final String email) {
        this.email = email;
        notifyPropertyChanged(51);
    }

    public void setFamilyname1(final String familyname1) {
        this.familyname1 = familyname1;
        notifyPropertyChanged(52);
    }

    public void setFamilyname2(final String familyname2) {
        this.familyname2 = familyname2;
        notifyPropertyChanged(53);
    }

    public void setFrontPicture(byte[] frontPicture) {
        this.frontPicture = frontPicture;
        notifyPropertyChanged(55);
    }

    public void setFrontPictureFromGallery(int frontPictureFromGallery) {
        this.frontPictureFromGallery = frontPictureFromGallery;
        notifyPropertyChanged(56);
    }

    public void setIdCardExpiration(long idCardExpiration) {
        this.idCardExpiration = idCardExpiration;
        notifyPropertyChanged(64);
    }

    public void setIdCardNumber(String idCardNumber) {
        this.idCardNumber = idCardNumber;
        notifyPropertyChanged(65);
    }

    public void setIdCardType(String idCardType) {
        this.idCardType = idCardType;
        notifyPropertyChanged(66);
    }

    public void setName(final String name) {
        this.name = name;
        notifyPropertyChanged(86);
    }

    public void setPassword(final String password) {
        // Sends no change notification, so views bound to the password aren't told of changes made
        // here.
        this.password = password;
    }

    public void setResidenceCity(String residenceCity) {
        this.residenceCity = residenceCity;
        notifyPropertyChanged(100);
    }

    public void setResidenceName(String residenceName) {
        this.residenceName = residenceName;
        notifyPropertyChanged(101);
    }

    public void setResidenceNumber(String residenceNumber) {
        this.residenceNumber = residenceNumber;
        notifyPropertyChanged(102);
    }

    public void setResidenceOther(String residenceOther) {
        this.residenceOther = residenceOther;
        notifyPropertyChanged(103);
    }

    public void setResidenceProvince(String residenceProvince) {
        this.residenceProvince = residenceProvince;
        notifyPropertyChanged(104);
    }

    public void setResidenceType(final String residenceType) {
        this.residenceType = residenceType;
        notifyPropertyChanged(105);
    }

    public void setResidenceZip(final String residenceZip) {
        this.residenceZip = residenceZip;
        notifyPropertyChanged(106);
    }

    public void setThirdPicture(byte[] thirdPicture) {
        this.thirdPicture = thirdPicture;
        notifyPropertyChanged(118);
    }

    public void setThirdPictureFromGallery(int thirdPictureFromGallery) {
        this.thirdPictureFromGallery = thirdPictureFromGallery;
        notifyPropertyChanged(119);
    }

    public void setTutorEmail(final String tutorEmail) {
        this.tutorEmail = tutorEmail;
        notifyPropertyChanged(122);
    }

    public void setTutorName(final String tutorName) {
        this.tutorName = tutorName;
        notifyPropertyChanged(123);
    }

    //---------------------------------------------- Parcelable implementation ----------------------------------------------//
    @Override
    public int describeContents() {return 0;}


    /**
     * Writes the fields to the parcel; the pictures and the id card data are not written.
     */
    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // Twenty values in a fixed order: 17 strings, one long and two ints. readFromParcel must
        // read the same types in the same order, or every later field is misaligned.
        dest.writeString(prefix);
        dest.writeString(phone);
        dest.writeString(smsToken);
        dest.writeString(name);
        dest.writeString(email);
        dest.writeString(password);
        dest.writeString(familyname1);
        dest.writeString(familyname2);
        // The only long in the stream; it sits between familyname2 and residenceType on both
        // sides.
        dest.writeLong(birthday);
        dest.writeString(residenceType);
        dest.writeString(residenceName);
        dest.writeString(residenceNumber);
        dest.writeString(residenceOther);
        dest.writeString(residenceZip);
        dest.writeString(residenceCity);
        dest.writeInt(frontPictureFromGallery);
        dest.writeInt(backPictureFromGallery);
        dest.writeString(tutorName);
        dest.writeString(tutorEmail);
        dest.writeString(residenceProvince);
    }

    /**
     * Android looks up this public static field by name when it rebuilds a RegistrationData from a
     * Parcel.
     */
    public static final Parcelable.Creator<RegistrationData> CREATOR
            = new Parcelable.Creator<RegistrationData>() {
        public RegistrationData createFromParcel(Parcel in) {
            return new RegistrationData(in);
        }

        // Returns an array of null slots for the platform to fill.
        public RegistrationData[] newArray(int size) {
            return new RegistrationData[size];
        }
    };

    /**
     * Field initializers run before readFromParcel, so the fields it doesn't read keep their
     * defaults: idCardType and idCardNumber empty, idCardExpiration -1, the pictures null.
     */
    public RegistrationData(Parcel in) {
        readFromParcel(in);
    }

    private void readFromParcel(Parcel in) {

        // The reads mirror writeToParcel one for one; a string written as null comes back as null
        // and replaces the empty default.
        prefix = in.readString();
        phone = in.readString();
        smsToken = in.readString();
        name = in.readString();
        email = in.readString();
        password = in.readString();
        familyname1  = in.readString();
        familyname2 = in.readString();
        birthday = in.readLong();
        residenceType = in.readString();
        residenceName = in.readString();
        residenceNumber = in.readString();
        residenceOther = in.readString();
        residenceZip = in.readString();
        residenceCity = in.readString();
        // The two ints follow residenceCity, matching the write side, before the last three
        // strings.
        frontPictureFromGallery = in.readInt();
        backPictureFromGallery = in.readInt();
        tutorName = in.readString();
        tutorEmail = in.readString();
        residenceProvince = in.readString();
    }
}
