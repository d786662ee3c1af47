/*
 * Reads the device contacts provider and opens the SMS composer. getPhoneContacts lists every
 * phone row. getPhoneGroup lists contact groups behind a leading catch-all entry.
 * getPhoneGroupContacts first finds the raw contacts that belong to one group, then queries each
 * one's phone data. Each cursor is closed before its method returns.
 */
package com.pelrorex.rainbow.utils;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.pelrorex.rainbow.bean.ContactInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * <h1>普通工具类</h1>
 */
public final class PhoneUtils {

    /**
     * Throwing here blocks instantiation even through reflection, since every member is static.
     */
    private PhoneUtils() {
        throw new Error("Do not need instantiate!");
    }


    /**
     * 弹出短信对话框，自动填充短信内容
     */
    public static void sendMessage(Context context, String phone, String smsBody) {
        // A null number, or one shorter than four characters, is ignored silently and no composer
        // opens; for example "123" returns at once.
        if (phone == null || phone.length() < 4) {
            return;
        }

        Uri uri = Uri.parse("smsto:" + phone);
        Intent intent = new Intent(android.content.Intent.ACTION_SENDTO, uri);
        intent.putExtra("sms_body", smsBody);
        // NEW_TASK lets a non-Activity context start the SMS composer.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return;
    }

    /**
     * 获取手机联系人
     **/
    public static List<ContactInfo> getPhoneContacts(Context context) {
        List<ContactInfo> list = new ArrayList<>();
        ContentResolver contentResolver = context.getContentResolver();
        // The projection order fixes the column indexes read below: 0 is the display name, 1 the
        // number and 2 the contact id.
        String[] contact = {ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER,
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID};
        String alia_null = null;

        // 获取手机联系人
        Cursor phoneCursor = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                contact, alia_null, null, null);

        // A null cursor yields an empty list. A contact with several numbers appears once per
        // number, each time with the same contact id.
        if (phoneCursor != null) {
            while (phoneCursor.moveToNext()) {
                //得到手机号码
                String mobileNumber = phoneCursor.getString(1);
                //当手机号码为空的或者为空字段 跳过当前循环
                if(TextUtils.isEmpty(mobileNumber)){
                    continue;
                }
                String contactName = phoneCursor.getString(0);
                Long id = phoneCursor.getLong(2);
                ContactInfo info = new ContactInfo(id, contactName, mobileNumber, "");
                list.add(info);
            }
            //关闭游标
            phoneCursor.close();
        }
        return list;
    }

    /**
     * 获取手机群组
     */
    @SuppressLint("Range")
    public static List<ContactInfo> getPhoneGroup(Context context) {

        List<ContactInfo> groupList = new ArrayList<ContactInfo>();
        // This title-only entry with no group id set always stays at index 0, ahead of every real
        // group.
        ContactInfo info = new ContactInfo();
        info.setGroupTitle("全部");
        groupList.add(info);
        String title = null;

        long id = 0;

        Cursor cursor = context.getContentResolver().query(ContactsContract.Groups.CONTENT_URI, null, null, null, null);
        // On an empty result isAfterLast is already true, so the loop never runs and only the
        // leading entry is returned.
        cursor.moveToFirst();
        //游标没有到结束为主就一直循环
        while (!cursor.isAfterLast()) {
            //第一个参数是查询是Groups表中的那一列的数据，第二个参数是指定index的列
            title = cursor.getString(cursor.getColumnIndex(ContactsContract.Groups.TITLE));
            id = cursor.getLong(cursor.getColumnIndex(ContactsContract.Groups._ID));
            ContactInfo info1 = new ContactInfo();
            info1.setGroupId(id);
            info1.setGroupTitle(title);
            groupList.add(info1);
            //调用cursor.moveToNext()这个方法的时候才会移动到下一个位置
            cursor.moveToNext();
        }
        cursor.close();
        return groupList;
    }

    /**
     * 获取手机群组的联系人
     */
    public static List<ContactInfo> getPhoneGroupContacts(Context context, long groupId) {
        List<ContactInfo> infoList = new ArrayList<>();

        String id = "";
        // Membership rows in the Data table are matched by mimetype and group row id; groupId is a
        // long, so it is concatenated straight into the selection.
        Cursor cursor1 = context.getContentResolver().query(
                ContactsContract.Data.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.GroupMembership.RAW_CONTACT_ID},
                ContactsContract.CommonDataKinds.GroupMembership.MIMETYPE + "='vnd.android.cursor.item/group_membership' AND "
                        + ContactsContract.CommonDataKinds.GroupMembership.GROUP_ROW_ID + " = " + groupId
                , null, null);
        while (cursor1.moveToNext()) {
            id = cursor1.getInt(0) + "";
            String[] contact = {ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                    ContactsContract.CommonDataKinds.Phone.NUMBER,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID};
            // One phone query is issued per member raw contact, so N members cost N extra queries,
            // each closed after use.
            Cursor cursor2 = context.getContentResolver().query(
                    ContactsContract.Data.CONTENT_URI,
                    contact,
                    ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID + "=" + id + " AND "
                            + ContactsContract.Data.MIMETYPE + "=?"
                    , new String[]{ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE}, null);
            // 只取该原始联系人的第一条电话数据
            if (cursor2.moveToNext()) {
                // A member with no phone data adds nothing, so the result can be shorter than the
                // group's member count.
                String name = cursor2.getString(0);
                String phone = cursor2.getString(1);
                Long contactsId = cursor2.getLong(2);
                ContactInfo info = new ContactInfo(contactsId, name, phone, "");
                infoList.add(info);
            }
            cursor2.close();
        }
        cursor1.close();
        return infoList;
    }
}
