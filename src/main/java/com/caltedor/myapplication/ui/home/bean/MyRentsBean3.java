/*
 * Wraps an id and a rent string as a Parcelable so they can pass through Android parcels.
 * writeToParcel and the Parcel constructor must handle the fields in the same order, id then rent.
 */
package com.caltedor.myapplication.ui.home.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MyRentsBean3 implements Parcelable {

    String id;

    String rent;

    /**
     * The only constructor reads from a Parcel, so instances come from unparceling. Reading rent
     * before id would swap the two values.
     */
    public MyRentsBean3(Parcel in){

        id = in.readString();

        rent = in.readString();

    }



    public String getId() {

        return id;

    }



    public void setId(String id) {

        this.id = id;

    }



    public String getRent() {

        return rent;

    }



    public void setRent(String rent) {

        this.rent = rent;

    }



    @Override

    public int describeContents() {

        return 0;

    }



    @Override

    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(id);

        dest.writeString(rent);

    }



    /**
     * Android finds this static CREATOR field by name to rebuild single instances and arrays.
     */
    public static final Parcelable.Creator<MyRentsBean3> CREATOR = new Parcelable.Creator<MyRentsBean3>()

    {

        @Override

        public MyRentsBean3 createFromParcel(Parcel source) {

            return new MyRentsBean3(source);

        }



        @Override

        public MyRentsBean3[] newArray(int size) {

            return new MyRentsBean3[size];

        }

    };

}
