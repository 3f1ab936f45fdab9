package unnamed;

/**
 * The game's UI strings.
 */
public final class Texts {
    /**
     * These literals hold non-ASCII text, so the sources must be compiled as UTF-8, or the strings
     * come out garbled. Methods with the same text are separate, so a change to one does not
     * change the others.
     */
    public static String addLabel() {
        return "Kết bạn";
    }

    public static String anyTypeLabel() {
        return "BẤT KỲ";
    }

    public static String backCommandText() {
        return "Trở lại";
    }

    /**
     * Same text as backCommandText.
     */
    public static String backLabel() {
        return "Trở lại";
    }

    public static String busyText() {
        return "Bạn đang bận, hãy thử lại sau";
    }

    public static String cancelLabel() {
        return "Hủy";
    }

    public static String cardCodeLabel() {
        return "Mã thẻ";
    }

    public static String cardSerialLabel() {
        return "Số seri";
    }

    public static String chatSentText() {
        return "Đã gửi tin nhắn";
    }

    /**
     * Same text as selectLabel and serviceSelectText.
     */
    public static String chooseLabel() {
        return "Chọn";
    }

    public static String clanInfoLabel() {
        return "THÔNG TIN ĐỘI";
    }

    public static String sloganLabel() {
        return "Khẩu hiệu";
    }

    public static String clanInputNote() {
        return "Ghi chú";
    }

    public static String teamNameLabel() {
        return "Tên đội";
    }

    public static String clanListLabel() {
        return "DANH SÁCH ĐỘI";
    }

    public static String clanMembersLabel() {
        return "THÀNH VIÊN";
    }

    public static String clanRankLabel() {
        return "HẠNG ĐỘI";
    }

    public static String clanTitle() {
        return "ĐỘI";
    }

    public static String closeLabel() {
        return "Đóng";
    }

    /**
     * Same text as closeLabel.
     */
    public static String closeText() {
        return "Đóng";
    }

    public static String confirmAbilitiesText() {
        return "Bạn có chắc muốn cộng điểm?";
    }

    public static String confirmLabel() {
        return "Đồng ý";
    }

    public static String confirmMessageText() {
        return "Bạn có muốn tiếp tục?";
    }

    public static String readyQuestion() {
        return "Bạn đã sẵn sàng?";
    }

    public static String connectingText() {
        return "Đang kết nối...";
    }

    public static String connectionFailed() {
        return "Không kết nối được máy chủ";
    }

    public static String connectionLost() {
        return "Mất kết nối với máy chủ";
    }

    public static String createClanLabel() {
        return "TẠO ĐỘI";
    }

    /**
     * The leading space lets it follow a number directly, as in 500 + " xu".
     */
    public static String currencyUnit() {
        return " xu";
    }

    /**
     * Same text as removeLabel.
     */
    public static String deleteLabel() {
        return "Xóa";
    }

    /**
     * Same text as skipLabel.
     */
    public static String declineText() {
        return "Bỏ qua";
    }

    public static String deletedText() {
        return "Đã xóa";
    }

    public static String emptyInputText() {
        return "Bạn chưa nhập gì";
    }

    public static String emptyListDetailText() {
        return "sẽ hiện ở đây";
    }

    /**
     * Reads as one phrase together with emptyListDetailText, so keep the two in step.
     */
    public static String emptyListHintText() {
        return "Thư mới nhận";
    }

    public static String emptyListText() {
        return "Chưa có thư nào";
    }

    public static String emptySlotText() {
        return "Ô này chưa mở";
    }

    /**
     * Its text names the field that cardSerialLabel labels; enterSecondValue names the one
     * cardCodeLabel labels.
     */
    public static String enterFirstValue() {
        return "Hãy nhập số seri";
    }

    public static String enterSecondValue() {
        return "Hãy nhập mã thẻ";
    }

    public static String equipLabel() {
        return "Trang bị";
    }

    public static String equipmentLabel() {
        return "TRANG BỊ";
    }

    public static String exitLabel() {
        return "Thoát";
    }

    public static String exitQuestion() {
        return "Bạn có muốn thoát trò chơi?";
    }

    public static String exitText() {
        return "Cảm ơn bạn đã chơi";
    }

    public static String fifthAbilityName() {
        return "Nhanh";
    }

    public static String firstAbilityName() {
        return "Sinh lực";
    }

    /**
     * foundPrefix and foundSuffix carry no edge spaces, so whoever joins them around a name adds
     * the separators.
     */
    public static String foundPrefix() {
        return "Đã tìm thấy";
    }

    public static String foundSuffix() {
        return "trong danh sách";
    }

    public static String fourthAbilityName() {
        return "May mắn";
    }

    public static String freeTypeLabel() {
        return "TỰ DO";
    }

    public static String fullTeamMessage() {
        return "Đội đã đủ người";
    }

    public static String gameTitle() {
        return "CHƠI";
    }

    public static String infoLabel() {
        return "THÔNG TIN";
    }

    /**
     * The trailing space separates the prompt from the name appended after it.
     */
    public static String replyPrompt() {
        return "Nhập trả lời cho ";
    }

    public static String inviteLabel() {
        return "Mời";
    }

    public static String inviteMembersLabel() {
        return "Mời vào đội";
    }

    /**
     * The trailing space separates the prefix from the name appended after it.
     */
    public static String messagePrefix() {
        return "Nhắn cho ";
    }

    public static String inviteSentMessage() {
        return "Đã gửi lời mời";
    }

    public static String mailColumnText() {
        return "Thư";
    }

    public static String mailboxTitle() {
        return "HỘP THƯ";
    }

    public static String kickedMessage() {
        return "Bạn đã bị mời ra khỏi phòng";
    }

    public static String leaveRoomText() {
        return "Rời phòng";
    }

    public static String loginLabel() {
        return "Đăng nhập";
    }

    public static String levelLabel() {
        return "Màn";
    }

    public static String linkTitle() {
        return "Bạn có muốn mở liên kết này?";
    }

    public static String loadingText() {
        return "Đang tải";
    }

    public static String loginConfirmText() {
        return "Bạn có muốn đăng nhập?";
    }

    public static String loginEmptyNameText() {
        return "Bạn chưa nhập tên đăng nhập";
    }

    public static String loginEmptyPasswordText() {
        return "Bạn chưa nhập mật khẩu";
    }

    /**
     * The trailing space separates the text from the amount appended after it.
     */
    public static String maxAmountText() {
        return "Số tiền tối đa là ";
    }

    public static String moneyLabel() {
        return "Tiền";
    }

    public static String moreTitle() {
        return "THÊM";
    }

    public static String nameLabel() {
        return "Tên";
    }

    public static String roomRenamedText() {
        return "Đã đổi tên phòng";
    }

    public static String noItemLeftText() {
        return "Bạn đã hết vật phẩm này";
    }

    public static String noLabel() {
        return "Không";
    }

    public static String nobodyFound() {
        return "Không tìm thấy ai";
    }

    public static String playerReadyText() {
        return "Người chơi đã sẵn sàng";
    }

    public static String onlinePrompt() {
        return "Xem những người đang trực tuyến?";
    }

    public static String onlineTitle() {
        return "TRỰC TUYẾN";
    }

    public static String openEntryText() {
        return "Xem";
    }

    public static String openLinkText() {
        return "Mở";
    }

    public static String openStorePrompt() {
        return "Bạn có muốn vào cửa hàng?";
    }

    public static String operationFailed() {
        return "Thao tác không thành công";
    }

    public static String operationSucceeded() {
        return "Thao tác thành công";
    }

    public static String optionsLabel() {
        return "Tùy chọn";
    }

    public static String optionsText() {
        return "Hãy thử lại sau";
    }

    public static String passwordText() {
        return "Mật khẩu";
    }

    public static String playLabel() {
        return "CHƠI NGAY";
    }

    /**
     * Same text as pleaseWaitText, waitMessage and waitingText.
     */
    public static String pleaseWait() {
        return "Xin chờ...";
    }

    public static String pleaseWaitText() {
        return "Xin chờ...";
    }

    public static String quickPlayLabel() {
        return "CHƠI NHANH";
    }

    public static String rankingLabel() {
        return "XẾP HẠNG";
    }

    public static String recoverWaitText() {
        return "Đang lấy lại mật khẩu...";
    }

    public static String messageLabel() {
        return "Nhắn tin";
    }

    public static String refreshLabel() {
        return "Làm mới";
    }

    public static String removeLabel() {
        return "Xóa";
    }

    public static String requestDuplicate() {
        return "Người này đã có trong danh sách";
    }

    public static String requestFailed() {
        return "Yêu cầu không thành công";
    }

    public static String requestSent() {
        return "Đã gửi";
    }

    public static String requestSucceeded() {
        return "Yêu cầu thành công";
    }

    public static String skipLabel() {
        return "Bỏ qua";
    }

    public static String roomTitle() {
        return "PHÒNG";
    }

    public static String roomsLabel() {
        return "PHÒNG CHỜ";
    }

    public static String secondAbilityName() {
        return "Phòng thủ";
    }

    public static String signUpLabel() {
        return "Đăng ký";
    }

    public static String selectLabel() {
        return "Chọn";
    }

    public static String replyLabel() {
        return "Trả lời";
    }

    public static String serviceHeaderText() {
        return "Dịch vụ";
    }

    public static String serviceSelectText() {
        return "Chọn";
    }

    public static String serviceTitleText() {
        return "DỊCH VỤ";
    }

    public static String signUpEmptyNameText() {
        return "Bạn chưa nhập tên để đăng ký";
    }

    public static String signUpEmptyPasswordText() {
        return "Bạn chưa nhập mật khẩu để đăng ký";
    }

    public static String signUpWaitText() {
        return "Đang đăng ký...";
    }

    /**
     * Used as prefix + count + suffix, with each part carrying the space next to the number, as in
     * prefix + 3 + suffix.
     */
    public static String slotLimitPrefix() {
        return "Chỉ được mang ";
    }

    public static String slotLimitSuffix() {
        return " vật phẩm loại này";
    }

    public static String smsUnavailable() {
        return "Dịch vụ tin nhắn chưa sẵn sàng";
    }

    public static String specialTypeLabel() {
        return "ĐẶC BIỆT";
    }

    public static String statusColumnText() {
        return "Trạng thái";
    }

    public static String storeMessage() {
        return "Có phiên bản mới trên cửa hàng";
    }

    /**
     * Same text as nameLabel and usernameText.
     */
    public static String teamTitleLabel() {
        return "Tên";
    }

    public static String forgotPasswordLabel() {
        return "Quên mật khẩu";
    }

    public static String thirdAbilityName() {
        return "Chính xác";
    }

    public static String trainingLabel() {
        return "LUYỆN TẬP";
    }

    public static String removeFriendLabel() {
        return "Xóa bạn";
    }

    public static String usernameText() {
        return "Tên";
    }

    /**
     * Same text as openEntryText.
     */
    public static String viewLabel() {
        return "Xem";
    }

    /**
     * hintLine2 names this label inside its text, so a rename here needs the same change there.
     */
    public static String findFriendLabel() {
        return "Tìm bạn";
    }

    public static String soundLabel() {
        return "Âm thanh";
    }

    public static String volumeText() {
        return "Âm lượng";
    }

    public static String waitMessage() {
        return "Xin chờ...";
    }

    public static String waitingText() {
        return "Xin chờ...";
    }

    public static String yesLabel() {
        return "Có";
    }

    /**
     * Six entries, indices 0 to 5, where entries 0 and 2 share their text with friendsLabel. A new
     * array is built on each call, so a caller may change it freely.
     */
    public static String[] modeLabels() {
        return new String[] { "BẠN BÈ", "TÌM THẤY", "BẠN BÈ", "MỜI BẠN", "XẾP HẠNG", "THÀNH VIÊN ĐỘI" };
    }
    public static String hintLine1() {
        return "Bạn chưa có bạn bè nào";
    }

    public static String hintLine2() {
        return "Chọn Tìm bạn để tìm";
    }

    public static String hintLine3() {
        return "và kết bạn với người chơi khác";
    }

    public static String findFriendPrompt() {
        return "Nhập tên người bạn muốn tìm:";
    }

    public static String createRoomLabel() {
        return "Tạo phòng";
    }

    public static String friendsLabel() {
        return "BẠN BÈ";
    }

    /**
     * Same text as mailboxTitle.
     */
    public static String mailLabel() {
        return "HỘP THƯ";
    }

    public static String helpLabel() {
        return "Trợ giúp";
    }

    /**
     * Names the menu entries by the texts of gameTitle, roomTitle and clanTitle, so keep it in
     * step with them.
     */
    public static String helpText() {
        return "Chọn CHƠI để vào trận, PHÒNG để vào phòng chờ, ĐỘI để xem các đội. Dùng phím lên, xuống để chọn và phím giữa để xác nhận.";
    }

    public static String menuLabel() {
        return "Menu";
    }

    public static String startLabel() {
        return "Bắt đầu";
    }

    public static String readyLabel() {
        return "Sẵn sàng";
    }

    public static String unreadyLabel() {
        return "Hủy sẵn sàng";
    }

    public static String leaveRoomQuestion() {
        return "Bạn có muốn rời phòng?";
    }

    public static String kickQuestion() {
        return "Mời ra khỏi phòng";
    }

    public static String playerLabel() {
        return "Người chơi";
    }

    public static String roomSettingsLabel() {
        return "Cài đặt phòng";
    }

    public static String roomSizeLabel() {
        return "Số người";
    }

    public static String resetBetLabel() {
        return "Hủy cược";
    }

    public static String itemsLabel() {
        return "Vật phẩm";
    }

    public static String betLabel() {
        return "Đặt cược";
    }

    public static String betPrompt() {
        return "Nhập số tiền cược:";
    }

    public static String roomNameLabel() {
        return "Đổi tên phòng";
    }

    public static String roomNamePrompt() {
        return "Nhập tên phòng:";
    }

    public static String chatLabel() {
        return "Trò chuyện";
    }

    public static String chatPrompt() {
        return "Nội dung:";
    }

    public static String roomHelpText() {
        // Names the ready command by readyLabel's text, so keep it in step with it.
        return "Chủ phòng chọn số người, tiền cược và bắt đầu trận khi mọi người đã sẵn sàng. Người chơi khác chọn Sẵn sàng. Không thể mời ra người chơi đã sẵn sàng.";
    }

    public static String ownerText() {
        return "chủ phòng";
    }

    public static String teamMembersText() {
        return "Thành viên";
    }

    public static String leaveTeamText() {
        return "Rời đội";
    }

    public static String leftTeamText() {
        return "Đã rời đội";
    }

    public static String joinTeamText() {
        return "Xin vào đội";
    }

    public static String clanInfoText() {
        return "Đội là nhóm người chơi cùng chiến đấu. Mỗi đội có đội trưởng, khẩu hiệu, ngân sách và cấp độ. Chọn một đội trong danh sách để xem thông tin và thành viên của đội, hoặc tạo đội của riêng bạn.";
    }

    public static String noticeTitle() {
        return "THÔNG BÁO";
    }

    public static String newMailText() {
        return "Bạn có thư mới";
    }

    public static String smsSentText() {
        return "Đã gửi tin nhắn, xin chờ xác nhận";
    }

    public static String smsFailedText() {
        return "Không gửi được tin nhắn";
    }

    public static String windLabel() {
        return "Gió";
    }

    public static String gameMenuTitle() {
        return "TẠM DỪNG";
    }

    public static String resumeLabel() {
        return "Tiếp tục";
    }

    public static String skipTurnLabel() {
        return "Bỏ lượt";
    }

    public static String leaveBattleLabel() {
        return "Thoát trận";
    }

    public static String resultTitle() {
        return "KẾT QUẢ";
    }

    public static String replayLabel() {
        return "Chơi lại";
    }

    public static String scoreLabel() {
        return "Điểm";
    }

    public static String bonusLabel() {
        return "Thưởng";
    }

    public static String comboLabel() {
        return "Liên hoàn";
    }

    public static String totalLabel() {
        return "Tổng";
    }
}
