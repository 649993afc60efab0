package com.zaltabex.libbasecoreui.user;

/** The logged-in user as the login answer gives it: the session token and the user's info. */
public class UserInfoEntity {
    private String token;
    private UserInfo userInfo;

    public UserInfoEntity(String token, UserInfo userInfo) {
        this.token = token;
        this.userInfo = userInfo;
    }

    public String getToken() {
        return token;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public static class UserInfo {
        private int user_id;
        private String user_name;
        private String phone;
        /** 1 while the user's VIP membership is active. */
        private int is_vip;
        /** The goods vip_type of the membership; 1 is the permanent one. */
        private int vip_type;

        public UserInfo(int user_id, String user_name, String phone, int is_vip, int vip_type) {
            this.user_id = user_id;
            this.user_name = user_name;
            this.phone = phone;
            this.is_vip = is_vip;
            this.vip_type = vip_type;
        }

        public int getUser_id() {
            return user_id;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getPhone() {
            return phone;
        }

        public int getIs_vip() {
            return is_vip;
        }

        public int getVip_type() {
            return vip_type;
        }
    }
}
